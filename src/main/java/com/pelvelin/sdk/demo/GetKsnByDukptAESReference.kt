/*
 * Wraps getKsnByDukptAES on a bound SecurityActivity so it can be handed around as a
 * (FunctionItem, Int) -> Unit value.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class GetKsnByDukptAESReference(private val receiver: Any?) : Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// Delegates directly, forwarding the Int untouched.
		return (this.receiver as SecurityActivity).getKsnByDukptAES(p0, p1)
	}

}
