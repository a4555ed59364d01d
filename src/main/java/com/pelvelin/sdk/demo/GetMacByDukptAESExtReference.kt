/*
 * Binds a SecurityActivity receiver to getMacByDukptAESExt, typed as a (FunctionItem, List<Int>)
 * -> Unit function object.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class GetMacByDukptAESExtReference(private val receiver: Any?) : Function2<FunctionItem, List<Int>, Unit> {
	override fun invoke(p0: FunctionItem, p1: List<Int>) {
		// Passes the item and the list straight through to the activity method.
		return (this.receiver as SecurityActivity).getMacByDukptAESExt(p0, p1)
	}

}
