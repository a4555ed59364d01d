/*
 * Returns the EMV manager's deleteRevocationIPK result code, or -10001 when no manager exists.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelDeletedRevocationIpkCode(): Int {
    return FinancialEngine.getEmvManager()?.deleteRevocationIPK() ?: -10001
}
