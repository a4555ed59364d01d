/*
 * Decrypts dataIn with the security manager's RSA decrypt call off the main thread and reports the
 * outcome through SecurityModel's result streams. On success the hex output is appended to the
 * caller's shared resultString and shown as a dialog. A negative code is posted as a toast.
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

internal suspend fun SecurityModel.calcRsaDecryptBody(
    dataOut: ByteArray,
    resultString: Ref.ObjectRef<String>,
    item: Function.FunctionItem,
    keyIndex: Int,
    mode: Int,
    dataIn: ByteArray,
) {
    // A null security manager maps to -99, so it is reported like any engine error.
    val encryptLength = withContext(Dispatchers.IO) {
        FinancialEngine.securityManager?.calcRsaDecrypt(keyIndex, mode, dataIn, dataOut) ?: -99
    }
    if (encryptLength >= 0) {
        // This holds the decrypted bytes as hex, cut to the returned length.
        val encryptString = HexUtil.toHexString(dataOut.copyOfRange(0, encryptLength))
        Log.d("SecurityTestModel", "Decrypt string: $encryptString")
        resultString.element = resultString.element + "\n\nDecrypt String:\n    $encryptString"
        _dialogResult.postValue(FunctionResult(item, encryptLength, resultString.element))
    } else {
        _toastResult.postValue(FunctionResult(item, encryptLength, null))
    }
}
