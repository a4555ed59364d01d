/*
 * Passes the bundle to the EMV manager's getAppleTerminal call and returns its integer result
 * code.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle

import com.tordedex.financial.engine.FinancialEngine

suspend  fun emvModelGetAppleTerminalCode(inPutParams: Bundle): Int {
    // -10001 is returned when no EMV manager is available
    return FinancialEngine.getEmvManager()?.getAppleTerminal(inPutParams)
        ?: -10001

}
