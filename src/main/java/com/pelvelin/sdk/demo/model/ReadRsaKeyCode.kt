/*
 * Passes three caller-owned output arrays to readRsaKey for keyIndex and returns its status code,
 * or -99 when no security manager exists.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

/**
 * 获取RSA公钥
 * @param keyIndex key 索引
 *
 */
fun readRsaKeyCode(
    keyIndex: Int,
    keyOut:ByteArray,
    modulusOut:ByteArray,
    exponentOut:ByteArray
): Int {
    return FinancialEngine.getSecurityManager()?.readRsaKey(keyIndex,keyOut,modulusOut,exponentOut)?:-99
}
