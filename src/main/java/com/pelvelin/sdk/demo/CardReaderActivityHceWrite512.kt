/*
 * Writes an NDEF message through the engine's HCE write and then reports the result on the main
 * dispatcher.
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
internal suspend fun hceWrite512Task(ndefMessage: NdefMessage, activity: CardReaderActivity) {
    val writeResult = FinancialEngine.cardReaderManager?.hceWrite(ndefMessage, 0)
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
