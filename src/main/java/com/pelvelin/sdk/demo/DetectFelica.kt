/*
 * Polls for a FeliCa card up to detectNum times with fixed hex arguments and records each status
 * in detectResult. It reports found or failed on the main thread.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.util.Log
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun CardReaderActivity.detectFelica(
    detectNum: Int,
    detectResult: Ref.IntRef,
    data: Bundle?
) {
    // If detectNum is zero or less, the loop is skipped and the failure report shows
    // detectResult's earlier value.
    for (i in 0 until detectNum) {
        Log.w(TAG, "detectContactless attempt: " + (i + 1))
        // -76999 is used when no card reader manager is available
        detectResult.element = FinancialEngine.getCardReaderManager()?.detectFelicaCard(
            HexUtil.parseHex("FFFF"), HexUtil.parseHex("00"), HexUtil.parseHex("03"), data
        ) ?: -76999
        if (detectResult.element == 0) {
            Log.d(TAG, "onceCheck success at attempt " + (i + 1))
            withContext(Dispatchers.Main) {
                detectFelicaFound(data)
            }
            // Returning here means the failure report runs only after every attempt gave a nonzero
            // status.
            return
        }
    }
    withContext(Dispatchers.Main) {
        detectFelicaFailed(detectResult)
    }
}
