/*
 * Wraps SecurityActivity.getMacByDukptTDES as a two-argument function that forwards the item and
 * integer list unchanged.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function

class MacByDukptTdesReference(private val receiver: SecurityActivity) : Function2<Function.FunctionItem, List<Int>, Unit> {

    override fun invoke(p1: Function.FunctionItem, p2: List<Int>) {
        receiver.getMacByDukptTDES(p1,p2)
    }
}
