/*
 * Shows a failed authentication under the Mifare operate title, passing the given auth code, which
 * may be null, to the result view.
 */
package com.pelvelin.sdk.demo

internal fun CardReaderActivity.mifareOperateAuthError(authResult: Int?) {
    val cardTitle = getString(R.string.btn_mifare_operate)
    updateResultView(
        cardTitle,
        null,
        authResult,
        "Auth ${getString(R.string.error_common_title)}",
        null
    )
}
