/*
 * Returns the EMV manager's deleteExceptionFile result code, or -10001 when no manager exists.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelDeletedExceptionFileCode(): Int {
    return FinancialEngine.getEmvManager()?.deleteExceptionFile() ?: -10001
}
