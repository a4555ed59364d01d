/*
 * Bound reference to encryptByRsa on a SecurityActivity, callable as (FunctionItem, List<Int>) ->
 * Unit.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class EncryptByRsaReference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// Forwards the item and the list straight to the activity method.
		return (this.receiver as SecurityActivity).encryptByRsa(p0, p1)
	}

}
