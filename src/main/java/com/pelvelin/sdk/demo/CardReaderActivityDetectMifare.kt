/*
 * Polls the engine's card reader for a MIFARE card up to detectNum times and switches to the main
 * dispatcher only to show the result. The shared IntRef holds the latest result code, so the
 * caller can read the last attempt's code after this returns.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.util.Log
import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Retries MIFARE card detection in a loop, reporting the result on the main thread
 * and returning early when a card is found.
 */
private suspend fun CardReaderActivity.detectMifareLoop(
    detectNum: Int,
    detectResult: Ref.IntRef,
    mifareCardType: Int,
    mifareDetectMode: Int,
    bundle: Bundle
) {
    // If detectNum is 0 or less, the range is empty and no detection runs, so the failure view
    // shows whatever code the IntRef already held.
    for (i in 1..detectNum) {
        Log.w(TAG, "detectMifare attempt: $i")
        // -76001 is reported when no card reader manager is available
        detectResult.element =
            FinancialEngine.cardReaderManager?.detectMifareCard(mifareCardType, mifareDetectMode, bundle)
                ?: -76001
        if (detectResult.element == 0) {
            Log.d(TAG, "onceCheck success at attempt $i")
            withContext(Dispatchers.Main) {
                val msg = getString(R.string.find_felica_card)
                updateResultView(msg, bundle)
            }
            return
        }
    }
    // All retries exhausted
    withContext(Dispatchers.Main) {
        val errMsg = getString(R.string.once_detect_card_error)
        updateResultView(errMsg, null, detectResult.element, "detect mifare card failed.")
    }
}
