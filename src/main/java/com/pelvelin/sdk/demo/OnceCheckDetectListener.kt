/*
 * Handles the callbacks of one detectCard attempt. Each find method logs the event and passes its
 * card-type label and the card info bundle to the activity's result view. onError only logs and
 * stores the message in the resultMsg reference, which is shared with the task running the
 * attempts. That task reads it once all attempts fail.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.util.Log
import com.tordedex.financial.cardreader.IDetectCardListener
import kotlin.jvm.internal.Ref

/**
 * 逻辑：onceCheck — detectCard 回调
 *
 *   1) 检测到不同类型的卡片时，显示相应的结果信息
 *   2) 出错时输出尝试次数和错误信息，并记录错误信息
 */
class OnceCheckDetectListener(
    private val activity: CardReaderActivity,
    private val index: Int,
    private val resultMsg: Ref.ObjectRef<String>
) : IDetectCardListener {

    override fun findMagstripeCard(info: Bundle?) {
        Log.d(activity.TAG, "findMagstripeCard! ")
        activity.updateResultView(
            activity.getString(R.string.find_magstripe_card),
            info
        )
    }

    override fun findContactCard(info: Bundle?) {
        Log.d(activity.TAG, "findContactCard! ")
        activity.updateResultView(
            activity.getString(R.string.find_contact_card),
            info
        )
    }

    override fun findContactlessCard(info: Bundle?) {
        Log.d(activity.TAG, "findContactlessCard! ")
        activity.updateResultView(
            activity.getString(R.string.find_contactless_card),
            info
        )
    }

    override fun findFelicaCard(info: Bundle?) {
        Log.d(activity.TAG, "findFelicaCard! ")
        activity.updateResultView(
            activity.getString(R.string.find_felica_card),
            info
        )
    }

    override fun findMifareCard(info: Bundle?) {
        Log.d(activity.TAG, "findMifareCard!")
        activity.updateResultView(
            activity.getString(R.string.find_mifare_card),
            info
        )
    }

    override fun onError(code: Int, message: String?) {
        // index is zero-based, so the log numbers attempts from 1.
        Log.e(activity.TAG, "attempt: ${index + 1} onError, errorMsg: $message")
        // Each error overwrites the shared message, so only the latest error survives into the
        // final report.
        resultMsg.element = message
    }
}
