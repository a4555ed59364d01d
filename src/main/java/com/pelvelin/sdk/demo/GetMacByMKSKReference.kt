/*
 * Bound reference to getMacByMKSK on a SecurityActivity, callable as (FunctionItem, List<Int>) ->
 * Unit.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetMacByMKSKReference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "getMacByMKSK", "getMacByMKSK(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;Ljava/util/List;)V", 0), Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// Delegates to the activity without changing either argument.
		return (this.receiver as SecurityActivity).getMacByMKSK(p0, p1)
	}

}
