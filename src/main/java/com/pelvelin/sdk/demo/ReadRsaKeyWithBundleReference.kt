/*
 * Bound reference to readRsaKeyWithBundle on a SecurityActivity, typed as (FunctionItem, Int) ->
 * Unit.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReadRsaKeyWithBundleReference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "readRsaKeyWithBundle", "readRsaKeyWithBundle(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;I)V", 0), Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// Passes both arguments through unchanged to the activity.
		return (this.receiver as SecurityActivity).readRsaKeyWithBundle(p0, p1)
	}

}
