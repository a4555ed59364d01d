/*
 * Powers on the card of the given type through the card reader manager, then reports the result on
 * the main thread.
 */
package com.pelvelin.sdk.demo

import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun CardReaderActivity.cardOpen(checkCardType: Ref.IntRef) {
    val result = FinancialEngine.getCardReaderManager()?.powerOn(checkCardType.element)
    withContext(Dispatchers.Main) {
        cardOpenResult(result)
    }
}
