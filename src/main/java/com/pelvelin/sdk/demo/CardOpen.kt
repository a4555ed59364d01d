/*
 * Powers on the card of the given type through the card reader manager, then reports the result on
 * the main thread.
 */
package com.pelvelin.sdk.demo

import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cardOpenTask(checkCardType: Int, activity: CardReaderActivity) {
    val result = FinancialEngine.getCardReaderManager()?.powerOn(checkCardType)
    withContext(Dispatchers.Main) {
        activity.cardOpenResult(result)
    }
}
