/*
 * Encrypts dataIn with the security manager's RSA encrypt call on the IO dispatcher and reports
 * the outcome through SecurityModel's result streams. On success the hex ciphertext is appended to
 * the caller's shared resultString, shown as a dialog and also stored in _rsaResult. A negative
 * code is posted as a toast instead.
 */
package com.pelvelin.sdk.demo.model

import android.util.Log
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SecurityModel.calcRsaEncryptBody(
    dataOut: ByteArray,
    resultString: Ref.ObjectRef<String>,
    item: Function.FunctionItem,
    keyIndex: Int,
    mode: Int,
    dataIn: ByteArray,
) {
    val encryptLength = withContext(Dispatchers.IO) {
        // -99 stands in when no security manager is present.
        FinancialEngine.securityManager?.calcRsaEncrypt(keyIndex, mode, dataIn, dataOut) ?: -99
    }
    if (encryptLength >= 0) {
        val encryptString = HexUtil.toHexString(dataOut.copyOfRange(0, encryptLength))
        Log.d("SecurityTestModel", "Encrypt string: $encryptString")
        resultString.element = resultString.element + "\n\nEncrypted String:\n    $encryptString"
        _dialogResult.postValue(FunctionResult(item, encryptLength, resultString.element))
        // Unlike the posted results, this one is assigned directly.
        _rsaResult.value = encryptString
    } else {
        _toastResult.postValue(FunctionResult(item, encryptLength, null))
    }
}
