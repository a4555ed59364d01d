/*
 * Bound reference to decryptByRsa on a SecurityActivity, callable as (FunctionItem, List<Int>) ->
 * Unit.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class DecryptByRsaReference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// The receiver must be a SecurityActivity, or this cast fails.
		return (this.receiver as SecurityActivity).decryptByRsa(p0, p1)
	}

}
