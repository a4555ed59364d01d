/*
 * Computes a MAC under a DUKPT triple-DES key with the given initial vector on the IO dispatcher.
 * On a zero result it posts a dialog listing the caller's text, the hex MAC and the hex KSN read
 * from ksnOut; on any other code it posts a toast with just the code.
 */
package com.pelvelin.sdk.demo.model

import android.util.Log
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 使用DUKPT DES密钥进行MAC运算
 */
suspend fun SecurityModel.getMacByDukptTDESBody(
    dataOut: ByteArray,
    ksnOut: ByteArray,
    resultString: String,
    item: Function.FunctionItem,
    tikIndex: Int,
    operationMode: Int,
    ksnMode: Int,
    macAlgorithm: Int,
    dataIn: ByteArray,
    initVector: ByteArray?
) {
    // -99 marks an absent security manager and is handled as a failure like any other nonzero
    // code.
    val result = withContext(Dispatchers.IO) {
        FinancialEngine.getSecurityManager()
            ?.calcMacDukptDes(tikIndex, operationMode, ksnMode, macAlgorithm, dataIn, initVector, dataOut,ksnOut) ?: -99
    }
    if (result == 0) {
        val macString = HexUtil.toHexString(dataOut)
        Log.d("SecurityTestModel","macString："+macString)
        // ksnOut, like dataOut, is read only after the call has returned 0.
        val currentKsn = HexUtil.toHexString(ksnOut)

        val newDialogMsg = "${resultString}\n\nMAC String:\n    $macString\n\nCurrentKsn:\n    $currentKsn"
        _dialogResult.postValue(FunctionResult(item, result, newDialogMsg))
    } else {
        _toastResult.postValue(FunctionResult(item, result, null))
    }
}
