/*
 * Picks a DRL loader from a numeric type inside a suspend function and passes its integer result
 * code straight back to the caller.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

// 1 loads the Visa DRL, 2 the Amex DRL; any other type yields -10011.
internal suspend fun loadDrl(drlType: Int): Int {
    return when (drlType) {
        1 -> EmvConfigUtil.loadVisaDRL()
        2 -> EmvConfigUtil.loadAmexDRL()
        else -> -10011
    }
}
