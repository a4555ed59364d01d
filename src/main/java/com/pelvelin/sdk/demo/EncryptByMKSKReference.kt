/*
 * Bound reference to encryptByMKSK on a SecurityActivity, callable as (FunctionItem, List<Int>) ->
 * Unit.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class EncryptByMKSKReference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// The receiver is cast per call and both arguments are forwarded.
		return (this.receiver as SecurityActivity).encryptByMKSK(p0, p1)
	}

}
