package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

// Returns -99 when no security manager is available.
fun SecurityModel.writeTargetKeyByMKSKCode(sourceKeyType: Int, sourceKeyIndex: Int, keyType: Int, encryptionAlgorithm: Int, keyIndex: Int, keyIn: ByteArray, kcvMode: Int, kcv: ByteArray?): Int =
    FinancialEngine.getSecurityManager()?.writeKeyMKSK(sourceKeyType, sourceKeyIndex, keyType, encryptionAlgorithm, keyIndex, keyIn, kcvMode, kcv) ?: -99
