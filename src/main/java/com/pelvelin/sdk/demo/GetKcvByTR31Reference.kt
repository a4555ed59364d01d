/*
 * Bound reference to getKcvByTR31 on a SecurityActivity, typed as (FunctionItem, List<Int>) ->
 * Unit.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetKcvByTR31Reference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "getKcvByTR31", "getKcvByTR31(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;Ljava/util/List;)V", 0), Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// Forwards both arguments directly to the activity method.
		return (this.receiver as SecurityActivity).getKcvByTR31(p0, p1)
	}

}
