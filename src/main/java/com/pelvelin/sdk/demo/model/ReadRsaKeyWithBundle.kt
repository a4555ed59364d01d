/*
 * Follows the same flow as the array-based RSA read. The key parts are taken from the Bundle only
 * after the IO-dispatched call returns code 0; failure posts only the code to a toast.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle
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
suspend fun SecurityModel.readRsaKeyWithBundleBody(
    resultString: String,
    bundle: Bundle,
    item: Function.FunctionItem,
    keyIndex: Int
) {
    var result=resultString
    val resultCode = withContext(Dispatchers.IO) {
        readRsaKeyWithBundleCode(keyIndex,bundle)
    }

    if (resultCode == 0) {
        // The keys "rsaKey", "rsaModule" and "rsaExponent" must match those the engine writes.
        // Bundle.getByteArray returns null for a missing key.
        result += "RSA Key:\n  ${HexUtil.toHexString(bundle.getByteArray("rsaKey"))}\n\n"
        result += "RSA Modules:\n  ${HexUtil.toHexString(bundle.getByteArray("rsaModule"))}\n\n"
        result += "RSA Exponent:\n  ${HexUtil.toHexString(bundle.getByteArray("rsaExponent"))}\n\n"
        _dialogResult.postValue(FunctionResult(item, resultCode, result))
    } else {
        _toastResult.postValue(FunctionResult(item, resultCode, null))
    }
}
