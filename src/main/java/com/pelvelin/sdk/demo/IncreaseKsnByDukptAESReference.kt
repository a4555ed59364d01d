/*
 * Bound reference to increaseKsnByDukptAES on a SecurityActivity, typed as (FunctionItem, Int) ->
 * Unit for use as a handler.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class IncreaseKsnByDukptAESReference(private val receiver: Any?) : Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// Each call casts the stored receiver, then forwards both arguments.
		return (this.receiver as SecurityActivity).increaseKsnByDukptAES(p0, p1)
	}

}
