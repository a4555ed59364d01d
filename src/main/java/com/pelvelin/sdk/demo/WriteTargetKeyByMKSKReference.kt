/*
 * Bound reference exposing writeTargetKeyByMKSK of a SecurityActivity as a (FunctionItem,
 * List<Int>) -> Unit function.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class WriteTargetKeyByMKSKReference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// Returns Unit, so the activity method's own work is the only effect.
		return (this.receiver as SecurityActivity).writeTargetKeyByMKSK(p0, p1)
	}

}
