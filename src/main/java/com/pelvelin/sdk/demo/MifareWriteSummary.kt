/*
 * Shows the collected write results, with trailing whitespace trimmed and no error code.
 */
package com.pelvelin.sdk.demo

fun mifareWriteSummary(activity: CardReaderActivity, resultBuilder: StringBuilder) {
    activity.updateResultView(
        activity.getString(R.string.btn_mifare_write),
        null, null, null, resultBuilder.toString().trimEnd()
    )
}
