/*
 * Erases every stored key; -99 when no security manager is available.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

fun pedEraseCode(): Int {
    return FinancialEngine.getSecurityManager()?.eraseAllKey()?:-99
}
