/*
 * Reads a random value on the IO dispatcher and reports it. On code 0 the buffer is logged and
 * shown as hex in a dialog; any other code posts only the code to a toast.
 */
package com.pelvelin.sdk.demo.model

import android.util.Log
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取随机因子
 * @param dataOut
 * @param randomLen
 * @param item
 */
suspend fun SecurityModel.getRandomByMKSKBody(
    dataOut: ByteArray,
    item: Function.FunctionItem,
    randomLen: Int
) {
    val resultCode = withContext(Dispatchers.IO) {
        randomByMkskResultCode(randomLen, dataOut)
    }
    if (resultCode == 0) {
        // The whole dataOut array is rendered, so its allocated size, not randomLen, sets how many
        // bytes appear.
        val random = HexUtil.toHexString(dataOut)
        Log.d("SecurityTestModel", "Random：$random")
        _dialogResult.postValue(
            FunctionResult(
                item,
                resultCode,
                "Random：$random"
            )
        )
    } else {
        _toastResult.postValue(FunctionResult(item, resultCode, null))
    }
}
