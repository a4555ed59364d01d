/*
 * Hands a TR-31 key block and its source and target key slots to the engine's security manager and
 * returns the manager's result code.
 */
package com.pelvelin.sdk.demo.test

import com.tordedex.financial.engine.FinancialEngine

/**
 * Writes a target key from a TR-31 key block; returns -99 when no security manager is available.
 */
suspend fun writeTargetKeyByTR31ResultCode(
    tr31KeyBlock: String,
    sourceKeyType: Int,
    sourceKeyIndex: Int,
    writeKeyType: Int,
    writeKeyIndex: Int,
    writeKeyAlgorithm: Int
): Int {
    // Arguments are passed by position, so their order must match writeKeyTR31's parameter order.
    return FinancialEngine.getSecurityManager()?.writeKeyTR31(
        tr31KeyBlock,
        sourceKeyType,
        sourceKeyIndex,
        writeKeyType,
        writeKeyIndex,
        writeKeyAlgorithm
    ) ?: -99
}
