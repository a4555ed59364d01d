package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

// Returns -99 when no security manager is available.
fun SecurityModel.writeTikByDukptTDESCode(tikIndex: Int, tlkIndex: Int, tikBytes: ByteArray, ksnBytes: ByteArray, kcvMode: Int, kcvBytes: ByteArray?): Int =
    FinancialEngine.getSecurityManager()?.writeKeyDukptDes(tikIndex, tlkIndex, tikBytes, ksnBytes, kcvMode, kcvBytes) ?: -99
