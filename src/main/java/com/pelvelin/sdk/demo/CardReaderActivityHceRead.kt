/*
 * Turns the bytes from an HCE read into a result screen. For null input it shows a toast and an
 * error view with code -1; otherwise it parses the bytes as an NDEF message and shows the parsed
 * data as a success.
 */
package com.pelvelin.sdk.demo

import android.widget.Toast
import com.pelvelin.sdk.demo.util.NdefUtil

/**
 * Processes the HCE read result bytes: parses NDEF message and displays result,
 * or shows an error if the read returned null.
 */
internal fun CardReaderActivity.hceReadResult(nfcTagBytes: ByteArray?) {
    if (nfcTagBytes == null) {
        Toast.makeText(applicationContext, getString(R.string.hce_read_fail), Toast.LENGTH_SHORT)
            .show()
        updateResultView(
            getString(R.string.error_common_title),
            resultCode = -1,
            message = getString(R.string.hce_read_fail)
        )
    } else {
        val parseData = NdefUtil.parseNdefMessage(nfcTagBytes)
        updateResultView(getString(R.string.success_common_title), result = parseData)
    }
}
