/*
 * Requests randomLen random data into dataOutRnd on the IO dispatcher and returns the raw code, or
 * -99 when no security manager exists.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取随机数
 */
suspend fun SecurityModel.randomByMkskResultCode(randomLen:Int,dataOutRnd: ByteArray?):Int {
    return withContext(Dispatchers.IO) {
        FinancialEngine.getSecurityManager()
            ?.getRandom(randomLen,dataOutRnd) ?: -99
    }
}
