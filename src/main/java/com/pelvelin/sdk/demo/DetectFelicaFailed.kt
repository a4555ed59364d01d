/*
 * Reports a failed FeliCa detection, using the last status stored in detectResult as the error
 * code.
 */
package com.pelvelin.sdk.demo

import kotlin.jvm.internal.Ref

internal fun CardReaderActivity.detectFelicaFailed(detectResult: Ref.IntRef) {
    updateResultView(
        getString(R.string.once_detect_card_error),
        info = null,
        resultCode = detectResult.element,
        "detect felica card failed."
    )
}
