/*
 * Bound reference exposing writeTikByDukptTDES of a SecurityActivity as a (FunctionItem,
 * List<Int>) -> Unit function.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class WriteTikByDukptTDESReference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// The cast runs on every invocation, so the receiver must be a SecurityActivity.
		return (this.receiver as SecurityActivity).writeTikByDukptTDES(p0, p1)
	}

}
