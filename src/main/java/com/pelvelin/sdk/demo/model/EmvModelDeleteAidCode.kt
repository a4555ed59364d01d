/*
 * Returns the EMV manager's deleteAid result code, or -10001 when no manager exists.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelDeleteAidCode(): Int {
    return FinancialEngine.getEmvManager()?.deleteAid() ?: -10001
}
