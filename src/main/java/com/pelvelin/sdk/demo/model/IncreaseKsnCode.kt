/*
 * Steps the DUKPT KSN for one key index; -99 means the manager call chain yielded null.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

/**
 * 增加ksn 指定keyid
 * @param keyIndex
 */
fun increaseKsnCode(
    keyIndex: Int
): Int {
    return FinancialEngine.getSecurityManager()?.increaseKsnDukpt(
        keyIndex
    )?:-99
}
