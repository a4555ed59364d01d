/*
 * Fetches the KSN for a key index on the IO dispatcher. On success it posts the KSN as hex in a
 * dialog; on failure it posts the code as a toast, including -99 when no security manager exists.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getKsnBody(
    model: SecurityModel,
    item: Function.FunctionItem,
    keyIndex: Int,
    ksnOut: ByteArray
) {
    var result = withContext(Dispatchers.IO) {
        getKsnResultCode(keyIndex, ksnOut)
    }

    if (result == 0) {
        val ksnString = HexUtil.toHexString(ksnOut)
        model._dialogResult.postValue(FunctionResult(item, result, "KSN: $ksnString"))
    } else
        model._toastResult.postValue(FunctionResult(item, result, null))
}
