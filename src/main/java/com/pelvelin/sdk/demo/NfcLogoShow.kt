/*
 * Ignores both arguments and turns the NFC logo on; does nothing while generalManager is null.
 */
package com.pelvelin.sdk.demo

import android.view.View
import com.tordedex.financial.engine.FinancialEngine

internal object NfcLogoShow : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        FinancialEngine.generalManager?.setNfcLogoVisible(true)
    }
}
