/*
 * Bound reference exposing writeTargetKeyByTR31 of a SecurityActivity as a (FunctionItem,
 * List<Int>) -> Unit function.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class WriteTargetKeyByTR31Reference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		return (this.receiver as SecurityActivity).writeTargetKeyByTR31(p0, p1)
	}

}
