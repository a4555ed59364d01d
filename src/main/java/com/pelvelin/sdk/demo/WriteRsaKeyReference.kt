/*
 * Bound reference to writeRsaKey on a SecurityActivity, callable as a (FunctionItem, Int) -> Unit
 * handler.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class WriteRsaKeyReference(private val receiver: Any?) : Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// Delegates directly, forwarding the item and the Int.
		return (this.receiver as SecurityActivity).writeRsaKey(p0, p1)
	}

}
