/*
 * Passes the MK/SK key-write arguments, in the same order, to the engine's security manager and
 * returns its result code as a plain Int.
 */
package com.pelvelin.sdk.demo.test

import com.tordedex.financial.engine.FinancialEngine

/**
 * Writes a target key under the MK/SK scheme; returns -99 when no security manager is available.
 */
suspend fun writeTargetKeyByMKSKResultCode(
    sourceKeyType: Int,
    sourceKeyIndex: Int,
    keyType: Int,
    encryptionAlgorithm: Int,
    keyIndex: Int,
    keyIn: ByteArray,
    kcvMode: Int,
    kcvBytes: ByteArray?
): Int {
    // The manager is looked up again on every call, so no reference is cached here.
    return FinancialEngine.getSecurityManager()?.writeKeyMKSK(
        sourceKeyType,
        sourceKeyIndex,
        keyType,
        encryptionAlgorithm,
        keyIndex,
        keyIn,
        kcvMode,
        kcvBytes
    ) ?: -99
}
