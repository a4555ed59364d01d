/*
 * Performs a DUKPT TDES encrypt-then-decrypt round trip through FinancialEngine.securityManager
 * and publishes the outcome via SecurityModel's toast and dialog LiveData. Both calcDukptDes calls
 * run on Dispatchers.IO and are given the same dataOut and ksnOut buffers. For that reason the
 * ciphertext is kept as hex in encryptString before decryption starts. The first nonzero code
 * posts a toast and ends the function.
 */
package com.pelvelin.sdk.demo.model

import android.util.Log
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun SecurityModel.encryptByDukptTDESBody(
    encryptString: Ref.ObjectRef<String>,
    dataOut: ByteArray,
    resultString: Ref.ObjectRef<String>,
    ksnOut: ByteArray,
    functionItem: Function.FunctionItem,
    tikIndex: Int,
    keyUsage: Int,
    dataDirection: Int,
    calcMode: Int,
    ksnMode: Int,
    data: ByteArray,
    inputIv: ByteArray?
) {
    val result: Int

    // -99 when no security manager is available
    result = withContext(Dispatchers.IO) {
        FinancialEngine.securityManager?.calcDukptDes(
            tikIndex,
            keyUsage,
            dataDirection,
            calcMode,
            ksnMode,
            data,
            inputIv,
            dataOut,
            ksnOut
        ) ?: -99
    }

    if (result != 0) {
        _toastResult.postValue(FunctionResult(functionItem, result, null))
        return
    }
    // Snapshot to hex before the second call reuses dataOut; the decrypt input is parsed back from
    // this string.
    encryptString.element = HexUtil.toHexString(dataOut)
    Log.d("SecurityTestModel", "Encrypt string: ${encryptString.element}")
    resultString.element += "\n\nEncrypted String:\n    ${encryptString.element}"
    resultString.element += "\nEncrypted KSN:\n    ${HexUtil.toHexString(ksnOut)}"

    // Decryption runs with the same key index and direction 0
    val decryptResult = withContext(Dispatchers.IO) {
        // Unlike the encrypt call, this one ignores dataDirection, and ksnOut is read
        // afterwards as the decryption KSN.
        FinancialEngine.securityManager?.calcDukptDes(
            tikIndex,
            keyUsage,
            0,
            calcMode,
            ksnMode,
            HexUtil.parseHex(encryptString.element),
            inputIv,
            dataOut,
            ksnOut
        ) ?: -99
    }
    // A failed decryption posts its own code; the dialog carries the encryption result code
    if (decryptResult != 0) {
        _toastResult.postValue(FunctionResult(functionItem, decryptResult, null))
        return
    }
    val decodeString = HexUtil.toHexString(dataOut)
    Log.d("SecurityTestModel", "Decrypted string：$decodeString")
    resultString.element += "\n\nDecrypted string:\n    ${decodeString}"
    resultString.element += "\nDecrypted KSN:\n    ${HexUtil.toHexString(ksnOut)}"

    // Posted only after both calls return 0, so the code is 0 and the text holds both the
    // encrypted and decrypted sections.
    _dialogResult.postValue(FunctionResult(functionItem, result, resultString.element))
}
