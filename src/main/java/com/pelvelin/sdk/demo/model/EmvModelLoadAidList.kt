/*
 * Hands the AID list to the EMV manager and returns its code, or -10001 without one.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.aidl.emv.EmvAid
import com.tordedex.financial.engine.FinancialEngine

/**
 * 加载AID列表
 */
suspend fun EmvModel.emvModelLoadAidList(aidList: List<EmvAid>): Int {
    return FinancialEngine.emvManager?.setAidList(aidList) ?: -10001
}
