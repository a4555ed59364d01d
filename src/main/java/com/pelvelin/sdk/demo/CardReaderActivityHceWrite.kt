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
internal suspend fun hceWriteTask(ndefMessage: NdefMessage, activity: CardReaderActivity) {
    // If there is no card reader manager this is null, which counts as a failure and is passed on
    // as a null resultCode.
    val writeResult = FinancialEngine.getCardReaderManager()?.hceWrite(ndefMessage, 0)
    withContext(Dispatchers.Main) {
        // Only an exact 0 counts as success. Any other code, or null when there is no manager,
        // goes to the failure view together with that code.
        if (writeResult == null || writeResult != 0) {
            activity.updateResultView(activity.getString(R.string.hce_write_fail), resultCode = writeResult)
        } else {
            activity.updateTitle(activity.getString(R.string.hce_write_success))
        }
    }
}
