/*
 * Bound reference to readRsaKey on a SecurityActivity, callable as a (FunctionItem, Int) -> Unit
 * handler.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReadRsaKeyReference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "readRsaKey", "readRsaKey(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;I)V", 0), Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// A null or foreign receiver fails this cast.
		return (this.receiver as SecurityActivity).readRsaKey(p0, p1)
	}

}
