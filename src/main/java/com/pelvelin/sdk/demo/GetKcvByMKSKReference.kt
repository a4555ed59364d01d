/*
 * Bound reference to getKcvByMKSK on a SecurityActivity, usable as a (FunctionItem, List<Int>) ->
 * Unit handler.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class GetKcvByMKSKReference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// The stored receiver must be a SecurityActivity, or this cast fails.
		return (this.receiver as SecurityActivity).getKcvByMKSK(p0, p1)
	}

}
