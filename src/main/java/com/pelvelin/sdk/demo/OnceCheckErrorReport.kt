/*
 * Shows the failure title, no card bundle, the shared last detectCard code and the given message
 * on the activity's result view.
 */
package com.pelvelin.sdk.demo

import kotlin.jvm.internal.Ref

/**
 * 逻辑：onceCheck — 检卡失败时显示错误码和错误信息
 */
class OnceCheckErrorReport(
    private val activity: CardReaderActivity,
    private val resultCode: Ref.IntRef,
    private val errorMsg: String
) {

    fun execute() {
        activity.updateResultView(
            activity.getString(R.string.once_detect_card_error),
            null,
            resultCode.element,
            errorMsg
        )
    }
}
