/*
 * Bound reference to readRsaKey on a SecurityActivity, callable as a (FunctionItem, Int) -> Unit
 * handler.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class ReadRsaKeyReference(private val receiver: Any?) : Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// A null or foreign receiver fails this cast.
		return (this.receiver as SecurityActivity).readRsaKey(p0, p1)
	}

}
