/*
 * Bound reference to decryptByRsa on a SecurityActivity, callable as (FunctionItem, List<Int>) ->
 * Unit.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DecryptByRsaReference(receiver: Any?) :
	FunctionReferenceImpl(2, receiver, SecurityActivity::class.java, "decryptByRsa", "decryptByRsa(Lcom/pelvelin/sdk/demo/data/Function\$FunctionItem;Ljava/util/List;)V", 0), Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// The receiver must be a SecurityActivity, or this cast fails.
		return (this.receiver as SecurityActivity).decryptByRsa(p0, p1)
	}

}
