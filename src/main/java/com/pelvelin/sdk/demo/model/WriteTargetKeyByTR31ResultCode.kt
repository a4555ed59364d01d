package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine

// Returns -99 when no security manager is available.
fun SecurityModel.writeTargetKeyByTR31Code(tr31KeyBlock: String?, srcKeyType: Int, srcKeyIndex: Int, writeKeyType: Int, writeKeyIndex: Int, writeKeyAlgorithm: Int): Int =
    FinancialEngine.getSecurityManager()?.writeKeyTR31(tr31KeyBlock, srcKeyType, srcKeyIndex, writeKeyType, writeKeyIndex, writeKeyAlgorithm) ?: -99
