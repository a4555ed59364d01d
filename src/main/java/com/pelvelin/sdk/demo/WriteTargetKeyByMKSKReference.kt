/*
 * Bound reference exposing writeTargetKeyByMKSK of a SecurityActivity as a (FunctionItem,
 * List<Int>) -> Unit function.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WriteTargetKeyByMKSKReference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "writeTargetKeyByMKSK", "writeTargetKeyByMKSK(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;Ljava/util/List;)V", 0), Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// Returns Unit, so the activity method's own work is the only effect.
		return (this.receiver as SecurityActivity).writeTargetKeyByMKSK(p0, p1)
	}

}
