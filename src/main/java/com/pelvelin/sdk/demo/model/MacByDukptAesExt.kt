/*
 * Computes a MAC under a DUKPT AES key by calling the security manager on the IO dispatcher, then
 * reports the outcome: a zero result posts a dialog with the hex MAC appended to the caller's
 * text, any other code posts a toast carrying only that code.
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
 * 使用DUKPT AES密钥进行MAC运算
 */
suspend fun SecurityModel.getMacByDukptAESExtBody(
    dataOut: ByteArray,
    resultString: String,
    item: Function.FunctionItem,
    tikIndex: Int,
    keyUsage: Int,
    algType: Int,
    macAlgorithm: Int,
    ksnMode: Int,
    dataIn: ByteArray,
    ksnOut: ByteArray
) {
    // A missing security manager gives -99, which lands in the toast branch like any nonzero
    // engine code.
    val result = withContext(Dispatchers.IO) {
        FinancialEngine.getSecurityManager()
            ?.calcMacDukptAes(tikIndex, keyUsage, algType, macAlgorithm, ksnMode, dataIn, dataOut,ksnOut) ?: -99
    }
    if (result == 0) {
        val macString = HexUtil.toHexString(dataOut)
        Log.d("SecurityTestModel","macString："+macString)
        val newDialogMsg = "${resultString}\n\nMAC String:\n    $macString"
        _dialogResult.postValue(FunctionResult(item, result, newDialogMsg))
    } else {
        _toastResult.postValue(FunctionResult(item, result, null))
    }
}
