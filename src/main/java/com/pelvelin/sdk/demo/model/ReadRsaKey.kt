/*
 * Runs the array-based RSA key read on the IO dispatcher. On code 0 it appends the hex of the key,
 * modulus and exponent arrays to resultString and posts that text to a dialog; any other code
 * posts only the code to a toast.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取RSA公钥
 * @param keyIndex key 索引
 *
 */
suspend fun SecurityModel.readRsaKeyBody(
   resultString:String,
    keyOut:ByteArray,
        modulusOut:ByteArray,
        exponentOut:ByteArray,
        item: Function.FunctionItem,keyIndex: Int) {
    // Kotlin parameters are read-only, so a local copy is needed to append to.
    var result=resultString
    val resultCode = withContext(Dispatchers.IO) {
        readRsaKeyCode( keyIndex,keyOut,modulusOut,exponentOut)
    }

    if (resultCode == 0) {
        result += "RSA Key:\n  ${HexUtil.toHexString(keyOut)}\n\n"
        result += "RSA Modules:\n  ${HexUtil.toHexString(modulusOut)}\n\n"
        result += "RSA Exponent:\n  ${HexUtil.toHexString(exponentOut)}\n\n"

        _dialogResult.postValue(FunctionResult(item, resultCode, result))
    } else {
        _toastResult.postValue(FunctionResult(item, resultCode, null))
    }
}
