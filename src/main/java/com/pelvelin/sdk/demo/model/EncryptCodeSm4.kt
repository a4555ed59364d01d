/*
 * Runs SM4 through the engine's security manager into dataOut, returning its code, or -99 when
 * there is no manager.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

internal fun encryptCodeSm4(keyIndex: Int, operationMode: Int, dataIn: ByteArray, dataOut: ByteArray): Int {
    return FinancialEngine.securityManager?.calcSM4(keyIndex, operationMode, dataIn, dataOut)?:-99
}
