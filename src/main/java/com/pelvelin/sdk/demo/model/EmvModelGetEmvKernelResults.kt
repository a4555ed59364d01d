/*
 * Fetches kernel bytes from the EMV manager for the given parameter strings, or null without a
 * manager.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelGetEmvKernelResults(params: Array<String>): ByteArray? {
    val emv =
            FinancialEngine.getEmvManager()
    return if (emv != null) {
        emv.getKernel(params)
    } else {
        null
    }
}
