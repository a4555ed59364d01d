/*
 * Deletes one key chosen by type and index; -99 when the manager is null.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

/*删除指定的密钥*/
fun pedEraseKeyByTypeCode(keyType: Int, keyIndex: Int): Int {
    return FinancialEngine.getSecurityManager()?.eraseKey(keyType, keyIndex)?:-99
}
