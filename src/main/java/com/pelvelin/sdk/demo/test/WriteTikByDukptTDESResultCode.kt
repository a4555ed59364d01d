/*
 * Loads a TDES DUKPT initial key, with its KSN and check-value data, through the engine's security
 * manager.
 */
package com.pelvelin.sdk.demo.test

import com.tordedex.financial.engine.FinancialEngine

/**
 * Writes a TDES DUKPT initial key; returns -99 when no security manager is available.
 */
suspend fun writeTikByDukptTDESResultCode(
    tikIndex: Int,
    tlkIndex: Int,
    tikBytes: ByteArray,
    ksnBytes: ByteArray,
    kcvMode: Int,
    kcvBytes: ByteArray?
): Int {
    // No index or array-length checks run here before the call.
    return FinancialEngine.getSecurityManager()?.writeKeyDukptDes(
        tikIndex,
        tlkIndex,
        tikBytes,
        ksnBytes,
        kcvMode,
        kcvBytes
    ) ?: -99
}
