/*
 * Wraps SecurityActivity.getMacByDukptAES as a two-argument function that forwards the item and
 * integer list unchanged.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function

class MacByDukptAesReference(private val receiver: SecurityActivity) : Function2<Function.FunctionItem, List<Int>, Unit> {

    override fun invoke(p1: Function.FunctionItem, p2: List<Int>) {
        receiver.getMacByDukptAES(p1,p2)
    }
}
