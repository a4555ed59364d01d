/*
 * Bound reference exposing the SecurityActivity method getKcvByDukptAES as a (FunctionItem, Int)
 * -> Unit function object.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetKcvByDukptAESReference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "getKcvByDukptAES", "getKcvByDukptAES(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;I)V", 0), Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// A null or non-SecurityActivity receiver fails this cast when invoked.
		return (this.receiver as SecurityActivity).getKcvByDukptAES(p0, p1)
	}

}
