/*
 * Runs encrypt-then-decrypt round trips through the FinancialEngine security manager and reports
 * the outcome through the result fields inherited from BaseModel. Each public method runs the
 * engine call on Dispatchers.IO and turns the out buffer into a hex string stored in the caller's
 * Ref holder. It then parses that hex back into bytes and decrypts it into the same out buffer. A
 * nonzero status from either step posts to _toastResult, while a full success appends both strings
 * to resultString and posts it to _dialogResult.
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

class SecurityModel : BaseModel() {

    /**
     * The out and ksn arrays are shared by both engine calls, so whatever the engine leaves in ksn
     * after each call is what gets printed as the encrypted and decrypted KSN.
     */
    suspend fun encryptByDukptTDESWithPadding(
        groupNumber: Int, dukptKeyType: Int, inType: Int,
        inMode: Int, ksnType: Int, `in`: ByteArray, iv: ByteArray, out: ByteArray, ksn: ByteArray, padding: Int,
        encryptStringCode: Ref.ObjectRef<String>, resultString: Ref.ObjectRef<String>,
        item: Function.FunctionItem
    ) {
        var result = 0

        withContext(Dispatchers.IO) {
            // A missing security manager yields -99, which takes the same failure path as an
            // engine error code.
            result = FinancialEngine.getSecurityManager()?.calcDukptDes(
                groupNumber, dukptKeyType, inType, inMode,
                ksnType, `in`, iv, out, ksn, padding
            ) ?: -99
        }
        if (result != 0) {
            _toastResult.postValue(FunctionResult(item, result, null))
            return
        }
        encryptStringCode.element = HexUtil.toHexString(out)
        Log.d("SecurityTestModel", "Encrypt string: " + encryptStringCode.element)
        resultString.element += "\n\nEncrypted String:\n    ${encryptStringCode.element}\nEncrypted KSN:\n    ${
            HexUtil.toHexString(
                ksn
            )
        }"
        // Decrypt the hex result again with the KSN returned by the encryption
        val decryptResult = withContext(Dispatchers.IO) {
            // Group 0 and inType 1 differ from the encrypt call, and out is passed again, so the
            // decrypted bytes overwrite the ciphertext already copied into encryptStringCode.
            FinancialEngine.getSecurityManager()?.calcDukptDes(
                0, dukptKeyType, 1, inMode,
                ksnType, HexUtil.parseHex(encryptStringCode.element), iv, out, ksn, padding
            ) ?: -99
        }
        if (decryptResult == 0) {
            val decryptStringCode = HexUtil.toHexString(out)
            Log.d(
                "SecurityTestModel",
                "Decrypted string：$decryptStringCode"
            )
            resultString.element += "\n\nDecrypted string:\n    $decryptStringCode\nDecrypted KSN:\n    ${
                HexUtil.toHexString(
                    ksn
                )
            }"
            // The status posted is the encryption result, which is always 0 on this path.
            _dialogResult.postValue(FunctionResult(item, result, resultString.element))
        } else {
            _toastResult.postValue(FunctionResult(item, result, null))
        }
    }

    suspend fun encryptByMKSK(
        groupNumber: Int, inMode: Int, `in`: ByteArray, out: ByteArray, encryptStringCode: Ref.ObjectRef<String>,
        resultString: Ref.ObjectRef<String>, item: Function.FunctionItem
    ) {
        var result = 0
        withContext(Dispatchers.IO) {
            result = FinancialEngine.getSecurityManager()?.calcDes(groupNumber, inMode, `in`, out) ?: -99
        }
        if (result != 0) {
            _toastResult.postValue(FunctionResult(item, result, null))
            return
        }

        encryptStringCode.element = HexUtil.toHexString(out)
        Log.d("SecurityTestModel", "Encrypt string: " + encryptStringCode.element)
        resultString.element += "\n\nEncrypted String:\n    " + encryptStringCode.element

        // Picks the decrypt mode from the encrypt mode: inMode 1 maps to 0, and any other value,
        // such as 0 or 3, maps to 2.
        val decryptMode: Int = if (inMode == 1) {
            0
        } else {
            2
        }

        val decryptResult = withContext(Dispatchers.IO) {
            FinancialEngine.getSecurityManager()?.calcDes(
                groupNumber, decryptMode, HexUtil.parseHex(encryptStringCode.element), out
            ) ?: -99
        }
        if (decryptResult == 0) {
            val decryptStringCode: String = HexUtil.toHexString(out)
            Log.d("SecurityTestModel", "Decrypted string：$decryptStringCode")
            resultString.element += "\n\nDecrypted string:\n    $decryptStringCode"
            _dialogResult.postValue(FunctionResult(item, result, resultString.element))
        } else {
            _toastResult.postValue(FunctionResult(item, result, null))
        }
    }

    /**
     * Parses the hex string held in encryptString and passes it to calcSM4, returning the engine
     * status or -99 when no security manager is available.
     */
    private fun decryptSM4Code(
        mKeyIndex: Int, decriptMode: Int, encryptString: Ref.ObjectRef<String>,
        `out`: ByteArray
    ): Int {
        return FinancialEngine.getSecurityManager()?.calcSM4(
            mKeyIndex, decriptMode, HexUtil.parseHex(
                encryptString.element
            ), out
        ) ?: -99
    }
}
