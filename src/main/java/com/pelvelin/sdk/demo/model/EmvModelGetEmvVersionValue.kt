/*
 * Returns the EMV manager's version string for the given type, or null without a manager.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelGetEmvVersionValue(type: Int): String? {
    val emv =
            FinancialEngine.getEmvManager()
    return if (emv != null) {
        emv.getVersion(type)
    } else {
        null
    }
}
