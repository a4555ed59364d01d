/*
 * Computes a MAC with the MKSK key slot chosen by indexOfMksk on the IO dispatcher, then posts a
 * dialog with the hex MAC added to the caller's text when the result is 0, or a toast with the
 * code otherwise.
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
 * 使用MKSK密钥进行MAC运算
 */
suspend fun SecurityModel.getMacByMKSKBody(
    dataOut: ByteArray,
    resultString: String,
    item: Function.FunctionItem,
    indexOfMksk: Int,
    macFeature: Int,
    keyFeature: ByteArray?,
    dataIn: ByteArray
) {
    // A null security manager yields -99, so the toast branch also covers that case.
    val result = withContext(Dispatchers.IO) {
        FinancialEngine.getSecurityManager()
            ?.calcMac(indexOfMksk, macFeature, keyFeature,dataIn, dataOut) ?: -99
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
