/*
 * Reads a DUKPT KSN into ksnOut, returning the engine code, or -99 without a manager.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

internal fun getKsnResultCode(keyIndex: Int, ksnOut: ByteArray): Int {
    return FinancialEngine.securityManager?.getKsnDukpt(keyIndex, ksnOut)?:-99
}
