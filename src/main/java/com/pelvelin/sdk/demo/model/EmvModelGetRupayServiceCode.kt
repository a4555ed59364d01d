/*
 * Passes the bundle to the EMV manager's getService call and returns its integer result.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle

import com.tordedex.financial.engine.FinancialEngine

suspend fun emvModelGetRupayServiceCode(inputIn: Bundle): Int {

    return FinancialEngine.getEmvManager()?.getService(inputIn)
        ?: -10001

}
