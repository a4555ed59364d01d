/*
 * Calls eraseAllKey on the security manager and returns its code, or -99 when there is no manager.
 */
package com.pelvelin.sdk.demo.test

import com.tordedex.financial.engine.FinancialEngine

internal fun pedEraseResultCode(): Int {
    return FinancialEngine.getSecurityManager()?.eraseAllKey() ?: -99
}
