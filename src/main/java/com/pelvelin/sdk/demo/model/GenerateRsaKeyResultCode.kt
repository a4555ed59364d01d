/*
 * Generates an RSA key pair at the two indices, returning the engine code, or -99 without a
 * security manager.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

internal fun generateAndWriteRsaKeyCode(
    publicKeyIndex: Int,
    privateKeyIndex: Int,
    rsaKeySize: Int
): Int {
    return FinancialEngine.securityManager?.generateRsaKey(publicKeyIndex, privateKeyIndex, rsaKeySize)?:-99
}
