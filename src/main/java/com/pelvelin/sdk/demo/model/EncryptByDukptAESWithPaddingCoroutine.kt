/*
 * Runs a DUKPT AES encrypt-then-decrypt round trip on SecurityModel and reports the outcome
 * through its toast and dialog LiveData. Both crypto calls run on Dispatchers.IO and share the
 * caller's dataOut and ksnOut buffers, so each step's hex is captured before the next call reuses
 * them. The first nonzero code posts a toast and stops the function, and full success posts the
 * accumulated text to the dialog.
 */
package com.pelvelin.sdk.demo.model

import android.util.Log
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The Ref.ObjectRef parameters act as out-values the caller can read afterwards: encryptString
 * receives the ciphertext hex, and resultString only ever has sections appended, never replaced.
 */
suspend fun SecurityModel.encryptByDukptAESWithPaddingBody(
    encryptString: Ref.ObjectRef<String>,
    dataOut: ByteArray,
    resultString: Ref.ObjectRef<String>,
    ksnOut: ByteArray,
    functionItem: Function.FunctionItem,
    tikIndex: Int,
    keyUsage: Int,
    algType: Int,
    initVector: ByteArray?,
    dataDirection: Int,
    calcMode: Int,
    ksnMode: Int,
    data: ByteArray,
    inputIv: ByteArray?,
    paddingModel: Int
) {
    val result: Int
    result = withContext(Dispatchers.IO) {
        encryptDukptAesWithPadding(
            tikIndex,
            keyUsage,
            algType,
            initVector,
            dataDirection,
            calcMode,
            ksnMode,
            data,
            inputIv,
            dataOut,
            ksnOut,
            paddingModel
        )
    }
    if (result != 0) {
        _toastResult.postValue(FunctionResult(functionItem, result, null))
        return
    }
    // Hex is taken now because dataOut is handed to the decrypt step and read back below as
    // plaintext, and encryptString is how the ciphertext reaches decryptDukptAesWithPadding.
    encryptString.element = HexUtil.toHexString(dataOut)
    Log.d("SecurityTestModel", "Encrypt string: ${encryptString.element}")
    resultString.element += "\n\nEncrypted String:\n    ${encryptString.element}"
    resultString.element += "\nEncrypted KSN:\n    ${HexUtil.toHexString(ksnOut)}"
    val decryptResult = withContext(Dispatchers.IO) {
        decryptDukptAesWithPadding(
            tikIndex,
            keyUsage,
            algType,
            initVector,
            calcMode,
            ksnMode,
            encryptString.element,
            inputIv,
            dataOut,
            ksnOut,
            paddingModel
        )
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

    // Reached only when both codes are 0, so the code posted here is always 0.
    _dialogResult.postValue(FunctionResult(functionItem, result, resultString.element))
}
