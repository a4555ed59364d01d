/*
 * Loads an AES DUKPT initial key, with its KSN and check-value data, through the engine's security
 * manager.
 */
package com.pelvelin.sdk.demo.test

import com.tordedex.financial.engine.FinancialEngine

/**
 * Writes an AES DUKPT initial key; returns -99 when no security manager is available.
 */
suspend fun writeTikByDukptAESResultCode(
    tikIndex: Int,
    tlkIndex: Int,
    tikBytes: ByteArray,
    ksnBytes: ByteArray,
    kcvMode: Int,
    kcvBytes: ByteArray
): Int {
    // All codes other than the fallback come straight from writeKeyDukptAes.
    return FinancialEngine.getSecurityManager()?.writeKeyDukptAes(
        tikIndex,
        tlkIndex,
        tikBytes,
        ksnBytes,
        kcvMode,
        kcvBytes
    ) ?: -99
}
