/*
 * Returns the EMV manager's deleteCapk result code, or -10001 when no manager exists.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelDeleteCapkCode(): Int {
    return FinancialEngine.getEmvManager()?.deleteCapk() ?: -10001
}
