/*
 * Encrypts the input with SM4, then decrypts the result. On success it posts a dialog with both
 * hex strings; otherwise it posts a toast carrying the first nonzero code. Each engine call runs
 * on the IO dispatcher, while results are posted from the caller's context.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun encryptBySM4Body(
    model: SecurityModel,
    item: Function.FunctionItem,
    encryptString: Ref.ObjectRef<String>,
    resultString: Ref.ObjectRef<String>,
    dataIn: ByteArray,
    dataOut: ByteArray,
    operationMode: Int,
    keyIndex: Int
) {
    // A missing security manager yields -99, which takes the toast path like any other engine
    // failure.
    var result = withContext(Dispatchers.IO) {
        encryptCodeSm4(keyIndex, operationMode, dataIn, dataOut)
    }
    if (result != 0) {
        model._toastResult.postValue(FunctionResult(item, result, null))
        return
    }

    // The hex is captured before dataOut is handed to the decryption call, which receives the same
    // buffer.
    encryptString.element = HexUtil.toHexString(dataOut)
    android.util.Log.d("SecurityTestModel", "Encrypt string: ${encryptString.element}")
    resultString.element += "\n\nEncrypted String:\n    ${encryptString.element}"

    result = withContext(Dispatchers.IO) {
        // The decryption mode follows from the encryption mode: 1 becomes 0, and any other value
        // becomes 2.
        model.decryptSM4Code(
            keyIndex, if (operationMode == 1) 0 else 2, encryptString, dataOut
        )
    }

    if (result == 0) {
        val decryptString = HexUtil.toHexString(dataOut)
        android.util.Log.d("SecurityTestModel", "Decrypted string\uff1a$decryptString")
        resultString.element += "\n\nDecrypted string:\n    ${decryptString}"
        model._dialogResult.postValue(FunctionResult(item, result, resultString.element))
    } else {
        model._toastResult.postValue(FunctionResult(item, result, null))
    }
}
