/*
 * Returns the EMV manager's deleteAppleMerchant result code, or -10001 when no manager exists.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelDeleteAppleMerchantCode(): Int {
    return FinancialEngine.getEmvManager()?.deleteAppleMerchant() ?: -10001
}
