/*
 * Runs a Mifare authentication through the engine's card reader manager from a coroutine, then
 * reports the outcome in the activity's result view.
 */
package com.pelvelin.sdk.demo

import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun mifareAuthTask(authType: Int, blockNo: Int, keyBuf: ByteArray, activity: CardReaderActivity) {

    // The result is null when the engine has no card reader manager, and the last argument is
    // always passed as null.
    val authResult = FinancialEngine.getCardReaderManager()?.mifareAuth(authType, blockNo, keyBuf, null)

    // Report the authentication result on the main thread; 0 means success
    withContext(Dispatchers.Main) {
        val cardTitle = activity.getString(R.string.btn_mifare_auth)
        // A missing manager and every nonzero code both take the error branch, which shows the
        // code, or null, with the common error title.
        if (authResult == null || authResult != 0)
            activity.updateResultView(
                cardTitle,
                null,
                authResult,
                activity.getString(R.string.error_common_title),
                null
            )
        else {
            activity.updateResultView(
                cardTitle,
                null,
                null,
                null,
                "Auth: ${activity.getString(R.string.success_common_title)}"
            )
        }
    }
}
