/*
 * Bound reference to encryptByDukptTDES on a SecurityActivity, usable as a (FunctionItem,
 * List<Int>) -> Unit handler.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class EncryptByDukptTDESReference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// Delegates directly, passing both arguments through unchanged.
		return (this.receiver as SecurityActivity).encryptByDukptTDES(p0, p1)
	}

}
