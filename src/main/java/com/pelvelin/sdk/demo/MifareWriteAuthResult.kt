/*
 * Reports a failed Mifare write authentication, whose code may be null.
 */
package com.pelvelin.sdk.demo

fun mifareWriteAuthResult(activity: CardReaderActivity, authResult: Int?) {
    activity.updateResultView(
        activity.getString(R.string.btn_mifare_write),
        null, authResult, "Auth " + activity.getString(R.string.error_common_title), null
    )
}
