/*
 * Bound reference to encryptByDukptTDESWithPadding on a SecurityActivity, typed as (FunctionItem,
 * List<Int>) -> Unit for use as a handler.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class EncryptByDukptTDESWithPaddingReference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// Each call casts the stored receiver and forwards the item and the list.
		return (this.receiver as SecurityActivity).encryptByDukptTDESWithPadding(p0, p1)
	}

}
