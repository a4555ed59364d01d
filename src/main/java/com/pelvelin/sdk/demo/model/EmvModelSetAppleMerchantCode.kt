/*
 * Passes the bundle to setAppleMerchant and returns its code, or -10001 when emvManager is null.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle
import com.tordedex.financial.engine.FinancialEngine

/**
 * 设置Apple商户参数
 */
suspend fun EmvModel.setAppleMerchantCode(bundle: Bundle): Int {
    return FinancialEngine.emvManager?.setAppleMerchant(bundle) ?: -10001
}
