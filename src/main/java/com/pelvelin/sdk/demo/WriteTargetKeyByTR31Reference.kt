/*
 * Bound reference exposing writeTargetKeyByTR31 of a SecurityActivity as a (FunctionItem,
 * List<Int>) -> Unit function.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings given to the superclass identify this target for reflection and
 * equality checks.
 */
internal class WriteTargetKeyByTR31Reference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "writeTargetKeyByTR31", "writeTargetKeyByTR31(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;Ljava/util/List;)V", 0), Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		return (this.receiver as SecurityActivity).writeTargetKeyByTR31(p0, p1)
	}

}
