/*
 * Hands the CAPK list to the EMV manager and returns its code, or -10001 without one.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.aidl.emv.EmvCapk
import com.tordedex.financial.engine.FinancialEngine

/**
 * 载入CAPK公钥列表
 */
suspend fun EmvModel.emvModelLoadCapkList(capkList: List<EmvCapk>): Int {
    return FinancialEngine.emvManager?.setCapkList(capkList) ?: -10001
}
