/*
 * Polls the engine's card reader for a MIFARE card up to detectNum times and hands back the view
 * update that shows the result, for the caller to run on the main dispatcher. detectResult holds
 * the latest result code, so the failure view shows the last attempt's code.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.util.Log
import com.tordedex.financial.engine.FinancialEngine
import kotlin.jvm.internal.Ref

/**
 * Retries MIFARE card detection in a loop, returning early when a card is found. The card type
 * comes as a Long from the caller and goes to the reader as its Int bit.
 */
internal fun detectMifareTask(
    detectNum: Int,
    activity: CardReaderActivity,
    mifareCardType: Long,
    mifareDetectMode: Int,
    bundle: Bundle
): CardReaderActivity.() -> Unit {
    val detectResult = Ref.IntRef()
    // If detectNum is 0 or less, the range is empty and no detection runs, so the failure view
    // shows the IntRef's initial 0.
    for (i in 1..detectNum) {
        Log.w(activity.TAG, "detectMifare attempt: $i")
        // -76001 is reported when no card reader manager is available
        detectResult.element =
            FinancialEngine.getCardReaderManager()?.detectMifareCard(mifareCardType.toInt(), mifareDetectMode, bundle)
                ?: -76001
        if (detectResult.element == 0) {
            Log.d(activity.TAG, "onceCheck success at attempt $i")
            return {
                val msg = getString(R.string.find_mifare_card)
                updateResultView(msg, bundle)
            }
        }
    }
    // All retries exhausted
    return {
        val errMsg = getString(R.string.once_detect_card_error)
        updateResultView(errMsg, null, detectResult.element, "detect mifare card failed.")
    }
}
