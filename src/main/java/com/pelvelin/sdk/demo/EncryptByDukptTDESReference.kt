/*
 * Bound reference to encryptByDukptTDES on a SecurityActivity, usable as a (FunctionItem,
 * List<Int>) -> Unit handler.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EncryptByDukptTDESReference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "encryptByDukptTDES", "encryptByDukptTDES(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;Ljava/util/List;)V", 0), Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// Delegates directly, passing both arguments through unchanged.
		return (this.receiver as SecurityActivity).encryptByDukptTDES(p0, p1)
	}

}
