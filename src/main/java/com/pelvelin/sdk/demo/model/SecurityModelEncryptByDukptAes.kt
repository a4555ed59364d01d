/*
 * Runs a DUKPT AES round trip through the financial engine's security manager. It first encrypts
 * dataIn in the caller's chosen direction, then decrypts the hex of that result using the same key
 * index, usage, mode and IVs. Both calls run on the IO dispatcher and write into the same dataOut
 * and ksnOut buffers, so the ciphertext is captured as hex before the decrypt overwrites it. A
 * failure posts a toast result with the error code. Success posts a dialog result holding the
 * input label, ciphertext, both KSNs and the decrypted bytes.
 */
package com.pelvelin.sdk.demo.model

import android.util.Log
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SecurityModel.encryptByDukptAESBody(
    str: String,
    dataOut: ByteArray,
    ksnOut: ByteArray,
    item: Function.FunctionItem,
    tikIndex: Int,
    keyUsage: Int,
    algType: Int,
    initVector: ByteArray?,
    operationDirection: Int,
    operationMode: Int,
    operationPaddingOption: Int,
    dataIn: ByteArray,
    aesIv: ByteArray?
) {
    // --- ENCRYPT ---
    val errCode = withContext(Dispatchers.IO) {
        // When getSecurityManager yields null, the result is -99, so that case takes the same
        // toast path as any nonzero engine error.
        FinancialEngine.getSecurityManager()?.calcDukptAes(
            tikIndex, keyUsage, algType, initVector, operationDirection, operationMode,
            operationPaddingOption, dataIn, aesIv, dataOut, ksnOut
        )
            ?: -99
    }

    if (errCode != 0) {
        _toastResult.postValue(FunctionResult(item, errCode, null))
        return
    }

    val encryptString: String = HexUtil.toHexString(dataOut)
    Log.d("SecurityTestModel", "Encrypt string: $encryptString")
    var parsedResult =
        "$str\n\nEncrypted String:\n    $encryptString\nEncrypted KSN:\n    ${HexUtil.toHexString(ksnOut)}"

    // --- DECRYPT ---
    // Direction 0 selects decryption
    val decryptResult = withContext(Dispatchers.IO) {
        FinancialEngine.getSecurityManager()?.calcDukptAes(
            tikIndex, keyUsage, algType, initVector, 0,
            operationMode, operationPaddingOption, HexUtil.parseHex(encryptString), aesIv,
            dataOut, ksnOut
        ) ?: -99
    }

    if (decryptResult == 0) {
        val decryptedString = HexUtil.toHexString(dataOut)
        Log.d("SecurityTestModel", "Decrypted string：$decryptedString")
        parsedResult += "\n\nDecrypted string:\n    $decryptedString\nDecrypted KSN:\n    ${
            HexUtil.toHexString(
                ksnOut
            )
        }"
        // errCode is always 0 at this point, because any nonzero encrypt code has already
        // returned.
        _dialogResult.postValue(FunctionResult(item, errCode, parsedResult))
    } else {
        _toastResult.postValue(FunctionResult(item, decryptResult, null))
    }
}
