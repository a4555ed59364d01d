/*
 * Bound reference to readRsaKeyWithBundle on a SecurityActivity, typed as (FunctionItem, Int) ->
 * Unit.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class ReadRsaKeyWithBundleReference(private val receiver: Any?) : Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// Passes both arguments through unchanged to the activity.
		return (this.receiver as SecurityActivity).readRsaKeyWithBundle(p0, p1)
	}

}
