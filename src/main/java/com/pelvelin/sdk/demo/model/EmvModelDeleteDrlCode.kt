/*
 * Passes drlType 1 or 2 to deleteDRL and returns its code, or -10001 without a manager; any other
 * type returns -10011 without calling it.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelDeleteDrlCode(drlType: Int): Int {
    return when (drlType) {
        1 -> FinancialEngine.getEmvManager()?.deleteDRL(drlType) ?: -10001
        2 -> FinancialEngine.getEmvManager()?.deleteDRL(drlType) ?: -10001
        else -> -10011
    }
}
