/*
 * Reports a failed block write, labelled with the absolute block: blockNo 8 and index 2 give Block
 * 10.
 */
package com.pelvelin.sdk.demo

fun mifareWriteBlockResult(activity: CardReaderActivity, writeResult: Int, blockNo: Int, index: Int) {
    activity.updateResultView(
        activity.getString(R.string.btn_mifare_write),
        null, writeResult, "Block " + (blockNo + index) + " " + activity.getString(R.string.error_common_title), null
    )
}
