/*
 * Wraps SecurityActivity.encryptByDukptAES as a two-argument function; invoke passes the item and
 * integer list straight through.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function

class EncryptByDukptAesReference(private val receiver: SecurityActivity) : Function2<Function.FunctionItem, List<Int>, Unit> {

    override fun invoke(p1: Function.FunctionItem, p2: List<Int>) {
        receiver.encryptByDukptAES(p1,p2)
    }
}
