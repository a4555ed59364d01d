/*
 * Binds a SecurityActivity receiver to eraseKeyByType as a two-argument (FunctionItem, Int) ->
 * Unit reference.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class EraseKeyByTypeReference(private val receiver: Any?) : Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// The receiver is cast on every call, so it must be a SecurityActivity.
		return (this.receiver as SecurityActivity).eraseKeyByType(p0, p1)
	}

}
