/*
 * Hands an NDEF message to the engine's HCE write and shows the outcome on the main dispatcher,
 * while the write itself runs on the caller's dispatcher.
 */
package com.pelvelin.sdk.demo

import android.nfc.NdefMessage
import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the NDEF message via the card reader manager's hceWrite and reports success or failure
 * on the main thread.
 */
private suspend fun CardReaderActivity.hceWriteCommand(ndefMessage: NdefMessage) {
    // If there is no card reader manager this is null, which counts as a failure and is passed on
    // as a null retCode.
    val writeResult = FinancialEngine.cardReaderManager?.hceWrite(ndefMessage, 0)
    withContext(Dispatchers.Main) {
        if (writeResult == null || writeResult != 0) {
            updateResultView(getString(R.string.hce_write_fail), retCode = writeResult)
        } else {
            updateTitle(getString(R.string.hce_write_success))
        }
    }
}
