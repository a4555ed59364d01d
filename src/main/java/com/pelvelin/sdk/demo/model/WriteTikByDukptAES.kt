/*
 * Writes an AES DUKPT initial key, with its KSN and check value, through the engine's security
 * manager, then posts the outcome tied to the chosen function item.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.engine.FinancialEngine

// Posts the result code; -99 when no security manager is available.
fun SecurityModel.writeTikByDukptAESBody(tikIndex: Int, tlkIndex: Int, tikBytes: ByteArray, ksnBytes: ByteArray, kcvMode: Int, kcvBytes: ByteArray?, item: Function.FunctionItem) {
    // With no manager the write call is skipped entirely.
    val resultCode = FinancialEngine.getSecurityManager()?.writeKeyDukptAes(tikIndex, tlkIndex, tikBytes, ksnBytes, kcvMode, kcvBytes) ?: -99
    _toastResult.postValue(FunctionResult(item, resultCode, null))
}
