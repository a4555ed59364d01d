/*
 * Bound reference to getKcvByMKSK on a SecurityActivity, usable as a (FunctionItem, List<Int>) ->
 * Unit handler.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetKcvByMKSKReference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "getKcvByMKSK", "getKcvByMKSK(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;Ljava/util/List;)V", 0), Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// The stored receiver must be a SecurityActivity, or this cast fails.
		return (this.receiver as SecurityActivity).getKcvByMKSK(p0, p1)
	}

}
