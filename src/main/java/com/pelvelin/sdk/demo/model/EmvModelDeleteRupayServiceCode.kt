/*
 * Returns the EMV manager's deleteService result code, or -10001 when no manager exists.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelDeleteRupayServiceCode(): Int {
    return FinancialEngine.getEmvManager()?.deleteService() ?: -10001
}
