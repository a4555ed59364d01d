/*
 * Reads a key's KCV into kcvBuffer and returns the engine code, or -99 without a security manager.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

internal fun getKcvCode(keyIndex: Int, keyType: Int, kcvBuffer: ByteArray):Int {
    return FinancialEngine.securityManager?.getKCV(keyIndex, keyType, kcvBuffer)?:-99
}
