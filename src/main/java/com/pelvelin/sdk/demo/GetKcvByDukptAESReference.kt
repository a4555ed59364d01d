/*
 * Bound reference exposing the SecurityActivity method getKcvByDukptAES as a (FunctionItem, Int)
 * -> Unit function object.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class GetKcvByDukptAESReference(private val receiver: Any?) : Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// A null or non-SecurityActivity receiver fails this cast when invoked.
		return (this.receiver as SecurityActivity).getKcvByDukptAES(p0, p1)
	}

}
