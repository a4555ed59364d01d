/*
 * Calls detectCard up to detectNum times, each time with a new listener tagged with the attempt
 * number, and stops at the first zero result. Every result is stored in the shared resultCode, so
 * after repeated failures it holds the last code. Listener errors fill resultMsg. execute hands
 * back the view update for the main thread: nothing when a card was found (the listener shows it),
 * else the error report, whose message is built there, after the listener's errors have arrived.
 */
package com.pelvelin.sdk.demo

import android.util.Log
import com.tordedex.financial.engine.FinancialEngine
import kotlin.jvm.internal.Ref

/**
 * 逻辑：onceCheck — 多次调用 detectCard
 *
 *   1) 最多尝试 detectNum 次调用 detectCard()，成功则结束
 *   2) 全部失败时，在主线程显示错误码和错误信息
 */
class OnceCheckTask(
    private val detectNum: Int,
    private val activity: CardReaderActivity,
    private val resultCode: Ref.IntRef,
    private val cardType: Int,
    private val resultMsg: Ref.ObjectRef<String>
) {

    fun execute(): CardReaderActivity.() -> Unit {
        for (attempt in 0 until detectNum) {
            Log.w(activity.TAG, "onceCheck detectCard attempt: ${attempt + 1}")
            val result = FinancialEngine.getCardReaderManager()
                ?.detectCard(cardType, OnceCheckDetectListener(activity, attempt, resultMsg))
                ?: -76999
            resultCode.element = result
            if (result == 0) {
                Log.d(activity.TAG, "onceCheck success at attempt ${attempt + 1}")
                return {}
            }
        }
        // If detectNum is 0 or less, no attempt runs, and this path reports whatever resultCode
        // already held.
        return {
            val errorMsg = if (resultMsg.element.isNullOrBlank()) {
                "detect card failed"
            } else {
                "detect card failed. ${resultMsg.element}"
            }
            OnceCheckErrorReport(activity, resultCode, errorMsg).execute()
        }
    }
}
