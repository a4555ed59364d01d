/*
 * Bound reference to increaseKsnByDukptAES on a SecurityActivity, typed as (FunctionItem, Int) ->
 * Unit for use as a handler.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IncreaseKsnByDukptAESReference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "increaseKsnByDukptAES", "increaseKsnByDukptAES(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;I)V", 0), Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// Each call casts the stored receiver, then forwards both arguments.
		return (this.receiver as SecurityActivity).increaseKsnByDukptAES(p0, p1)
	}

}
