/*
 * Forwards a DRL query to the EMV manager for types 1 and 2 only and returns its result code. Any
 * other type returns -10011 without using the manager.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle

import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelGetDrlCode(type: Int, inPutParams: Bundle): Int {
    return when (type) {
        1 -> {
            FinancialEngine.getEmvManager()?.getDRL(type, inPutParams)
                ?: -10001
        }
        2 -> {

            FinancialEngine.getEmvManager()?.getDRL(type, inPutParams)
                ?: -10001
        }
        else -> {
            // unsupported DRL type
            -10011
        }
    }
}
