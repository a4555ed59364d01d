/*
 * Calls deleteCapk on the EMV manager first, then loads the CAPK list through EmvConfigUtil and
 * returns its code.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil
import com.tordedex.financial.engine.FinancialEngine

object LoadCapkListParam : () -> Int? {
    override fun invoke(): Int? {
        // If there is no EMV manager, the delete is skipped and loading still runs.
        FinancialEngine.getEmvManager()?.apply {
            deleteCapk()
        }
        return EmvConfigUtil.loadCapkList()

    }
}
