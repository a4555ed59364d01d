/*
 * Passes the bundle to setAppleTerminal and returns its code, or -10001 when emvManager is null.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle
import com.tordedex.financial.engine.FinancialEngine

suspend fun EmvModel.setAppleTerminalCode(bundle: Bundle): Int {
    return FinancialEngine.emvManager?.setAppleTerminal(bundle) ?: -10001
}
