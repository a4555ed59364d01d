/*
 * Bound reference to getMacByMKSK on a SecurityActivity, callable as (FunctionItem, List<Int>) ->
 * Unit.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class GetMacByMKSKReference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// Delegates to the activity without changing either argument.
		return (this.receiver as SecurityActivity).getMacByMKSK(p0, p1)
	}

}
