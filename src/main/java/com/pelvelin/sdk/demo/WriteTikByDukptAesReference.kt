/*
 * Wraps SecurityActivity.writeTikByDukptAES as a two-argument function; invoke passes the item and
 * integer list straight through.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function

class WriteTikByDukptAesReference(private val receiver: SecurityActivity) : Function2<Function.FunctionItem, List<Int>, Unit> {

    override fun invoke(p1: Function.FunctionItem, p2: List<Int>) {
        receiver.writeTikByDukptAES(p1,p2)
    }
}
