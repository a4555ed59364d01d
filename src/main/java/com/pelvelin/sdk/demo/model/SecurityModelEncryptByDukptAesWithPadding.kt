/*
 * Synchronous wrappers over calcDukptAes that pass an extra hsmPadMode argument: one uses the
 * caller's direction, and the other always decrypts a hex ciphertext string. Each returns the
 * engine's result code, or -99 when no security manager is available, and fills the caller's
 * dataOut and ksnOut.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil

internal fun encryptDukptAesWithPadding(
    tikIndex: Int,
    keyUsage: Int,
    algType: Int,
    initVector: ByteArray?,
    operationDirection: Int,
    operationMode: Int,
    operationPaddingOption: Int,
    dataIn: ByteArray,
    aesIv: ByteArray?,
    dataOut: ByteArray,
    ksnOut: ByteArray,
    hsmPadMode: Int
): Int {
    // No dispatcher switch happens here, so the caller decides which thread runs the call.
    return FinancialEngine.getSecurityManager()?.calcDukptAes(
        tikIndex, keyUsage, algType, initVector, operationDirection, operationMode,
        operationPaddingOption, dataIn, aesIv, dataOut, ksnOut, hsmPadMode
    ) ?: -99
}

/**
 * encryptString is parsed from hex into bytes before the call.
 */
internal fun decryptDukptAesWithPadding(
    tikIndex: Int,
    keyUsage: Int,
    algType: Int,
    initVector: ByteArray?,
    operationMode: Int,
    operationPaddingOption: Int,
    encryptString: String,
    aesIv: ByteArray?,
    dataOut: ByteArray,
    ksnOut: ByteArray,
    hsmPadMode: Int
): Int {
    // Direction 0 selects decryption
    return FinancialEngine.getSecurityManager()?.calcDukptAes(
        tikIndex, keyUsage, algType, initVector, 0, operationMode,
        operationPaddingOption, HexUtil.parseHex(encryptString), aesIv, dataOut, ksnOut, hsmPadMode
    ) ?: -99
}
