/*
 * Polls for a FeliCa card up to detectNum times with fixed hex arguments and records each status
 * in detectResult. It hands back the found or failed view update for the caller to run on the
 * main thread.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.util.Log
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlin.jvm.internal.Ref

/**
 * polling_mode is the caller's polling mode; detectFelicaCard takes none, so it is not sent.
 */
internal fun detectFelicaTask(
    detectNum: Int,
    activity: CardReaderActivity,
    data: Bundle?,
    polling_mode: Int
): CardReaderActivity.() -> Unit {
    val detectResult = Ref.IntRef()
    // If detectNum is zero or less, the loop is skipped and the failure report shows
    // detectResult's initial 0.
    for (i in 0 until detectNum) {
        Log.w(activity.TAG, "detectContactless attempt: " + (i + 1))
        // -76999 is used when no card reader manager is available
        detectResult.element = FinancialEngine.getCardReaderManager()?.detectFelicaCard(
            HexUtil.parseHex("FFFF"), HexUtil.parseHex("00"), HexUtil.parseHex("03"), data
        ) ?: -76999
        if (detectResult.element == 0) {
            Log.d(activity.TAG, "onceCheck success at attempt " + (i + 1))
            // Returning here means the failure report runs only after every attempt gave a nonzero
            // status.
            return {
                detectFelicaFound(data)
            }
        }
    }
    return {
        detectFelicaFailed(detectResult)
    }
}
