/*
 * Reports a Mifare operate result code in the activity's result view, as either an error or a
 * success.
 */
package com.pelvelin.sdk.demo

internal fun CardReaderActivity.mifareOperateResult(error: Int?) {
    val cardTitle = getString(R.string.btn_mifare_operate)
    // Null and every nonzero code count as failure, and only 0 shows the success text with no
    // code.
    if (error == null || error != 0)
        updateResultView(
            cardTitle,
            null,
            error,
            getString(R.string.error_common_title),
            null
        )
    else {
        updateResultView(
            cardTitle,
            null,
            null,
            null,
            getString(R.string.success_common_title)
        )
    }
}
