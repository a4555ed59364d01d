/*
 * Reads the RSA key at keyIndex into a Bundle instead of arrays; -99 when the manager is null.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle
import com.tordedex.financial.engine.FinancialEngine

/**
 * 获取RSA公钥
 * @param keyIndex key 索引
 *
 */
fun readRsaKeyWithBundleCode(
    keyIndex: Int,
    bundle: Bundle
): Int {
    return FinancialEngine.getSecurityManager()?.readRsaKey(keyIndex,bundle)
        ?:-99
}
