/*
 * Bound reference to getKcvByTR31 on a SecurityActivity, typed as (FunctionItem, List<Int>) ->
 * Unit.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class GetKcvByTR31Reference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// Forwards both arguments directly to the activity method.
		return (this.receiver as SecurityActivity).getKcvByTR31(p0, p1)
	}

}
