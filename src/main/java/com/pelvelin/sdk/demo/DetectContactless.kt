/*
 * Polls for a contactless card up to detectNum times and stores each status in detectResult, so
 * the failure view shows the last code. The views are not touched here: the view update is handed
 * back for the caller to run on the main thread.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.util.Log
import com.tordedex.financial.engine.FinancialEngine
import kotlin.jvm.internal.Ref

/**
 * polling_mode is the caller's polling mode; detectContactlessCard takes none, so it is not sent.
 */
internal fun detectContactlessTask(
    detectNum: Int,
    activity: CardReaderActivity,
    polling_mode: Int,
    detectMode: String?,
    data: Bundle?
): CardReaderActivity.() -> Unit {
    val detectResult = Ref.IntRef()
    // If detectNum is zero or less, no attempt runs, and the failure view shows detectResult's
    // initial 0.
    for (i in 0 until  detectNum) {
        Log.w(activity.TAG, "detectContactless attempt: " + (i + 1))
        // -76999 is used when no card reader manager is available
        detectResult.element = FinancialEngine.getCardReaderManager()?.detectContactlessCard(detectMode, data)
            ?: -76999
        // The first zero status ends polling early.
        if (detectResult.element == 0) {
            Log.d(activity.TAG, "onceCheck success at attempt " + (i + 1))
            return {
                detectContactlessFound(data)
            }
        }
    }
    return {
        detectContactlessFailed(detectResult)
    }
}
