/*
 * Runs an RSA operation on dataIn through the engine's security manager, then feeds the hex output
 * back into a second call and reports both results. The two Ref holders are shared with the
 * caller, so it sees the updated encryptString and resultString. A failure at either step posts
 * only its negative code as a toast. Success posts the full text as a dialog.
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

internal suspend fun SecurityModel.calcRsaBody(
    dataOut: ByteArray,
    encryptString: Ref.ObjectRef<String>,
    resultString: Ref.ObjectRef<String>,
    item: Function.FunctionItem,
    keyIndex: Int,
    mode: Int,
    dataIn: ByteArray,
) {
    // The blocking engine call runs on the IO dispatcher, and a missing security manager yields
    // -99, which the check below treats as failure.
    val encryptLength = withContext(Dispatchers.IO) {
        FinancialEngine.securityManager?.calcRsa(keyIndex, mode, dataIn, dataOut) ?: -99
    }
    if (encryptLength < 0) {
        _toastResult.postValue(FunctionResult(item, encryptLength, null))
        return
    }
    // Only the first encryptLength bytes are output; a return of 256 gives 512 hex characters.
    encryptString.element = HexUtil.toHexString(dataOut.copyOfRange(0, encryptLength))
    Log.d("SecurityTestModel", "Encrypt string: ${encryptString.element}")
    resultString.element = resultString.element + "\n\nEncrypted String:\n    ${encryptString.element}"
    val decryptData = ByteArray(2048)
    // Decrypt the result again with key index 4
    val decryptLength = withContext(Dispatchers.IO) {
        // The hex string is parsed back into bytes to act as input for the reverse call.
        FinancialEngine.securityManager?.calcRsa(4, mode, HexUtil.parseHex(encryptString.element), decryptData)
            ?: -99
    }
    if (decryptLength >= 0) {
        val decryptString = HexUtil.toHexString(decryptData.copyOfRange(0, decryptLength))
        Log.d("SecurityTestModel", "Decrypted string：$decryptString")
        resultString.element = resultString.element + "\n\nDecrypted string:\n    $decryptString"
        // The dialog result carries the first call's length, not decryptLength.
        _dialogResult.postValue(FunctionResult(item, encryptLength, resultString.element))
    } else {
        _toastResult.postValue(FunctionResult(item, decryptLength, null))
    }
}
