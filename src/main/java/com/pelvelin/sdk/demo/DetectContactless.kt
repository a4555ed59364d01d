/*
 * Polls for a contactless card up to detectNum times and stores each status in the shared
 * detectResult, so the failure view shows the last code. Views are updated only on the main
 * thread.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.util.Log
import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun CardReaderActivity.detectContactless(
    detectNum: Int,
    detectResult: Ref.IntRef,
    detectMode: String,
    data: Bundle?
) {
    // If detectNum is zero or less, no attempt runs, and the failure view shows whatever
    // detectResult already held.
    for (i in 0 until  detectNum) {
        Log.w(TAG, "detectContactless attempt: " + (i + 1))
        // -76999 is used when no card reader manager is available
        detectResult.element = FinancialEngine.getCardReaderManager()?.detectContactlessCard(detectMode, data)
            ?: -76999
        // The first zero status ends polling early.
        if (detectResult.element == 0) {
            Log.d(TAG, "onceCheck success at attempt " + (i + 1))
            withContext(Dispatchers.Main) {
                detectContactlessFound(data)
            }
            return
        }
    }
    withContext(Dispatchers.Main) {
        detectContactlessFailed(detectResult)
    }
}
