/*
 * Wraps getKsnByDukptAES on a bound SecurityActivity so it can be handed around as a
 * (FunctionItem, Int) -> Unit value.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetKsnByDukptAESReference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "getKsnByDukptAES", "getKsnByDukptAES(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;I)V", 0), Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// Delegates directly, forwarding the Int untouched.
		return (this.receiver as SecurityActivity).getKsnByDukptAES(p0, p1)
	}

}
