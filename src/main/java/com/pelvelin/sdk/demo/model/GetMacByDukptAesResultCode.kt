/*
 * Computes a DUKPT MAC from dataIn into dataOut through the security manager, returning its code,
 * or -99 when the manager is absent.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

internal fun getMacByDukptAesResultCode(
    tikIndex: Int,
    keyType: Int,
    macOperationMode: Int,
    dataIn: ByteArray,
    dataOut: ByteArray
): Int {
    return FinancialEngine.securityManager?.calcMacDukpt(tikIndex, keyType, macOperationMode, dataIn, dataOut)?:-99
}
