/*
 * Passes the caller's bundle to getAppleMerchant and returns its code, or -10001 when no EMV
 * manager exists.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle
import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelGetAppleMerchantCode(bundle: Bundle): Int {
    return FinancialEngine.getEmvManager()?.getAppleMerchant(bundle) ?: -10001
}
