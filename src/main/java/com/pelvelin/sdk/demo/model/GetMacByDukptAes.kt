/*
 * Computes a DUKPT MAC on the IO dispatcher. On a zero code it appends the MAC's hex to the shared
 * result text and posts that text as a dialog; any other code goes out as a toast.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getMacByDukptAESBody(
    model: SecurityModel,
    item: Function.FunctionItem,
    resultString: Ref.ObjectRef<String>,
    dataOut: ByteArray,
    tikIndex: Int,
    keyType: Int,
    macOperationMode: Int,
    dataIn: ByteArray
) {
    var result = withContext(Dispatchers.IO) {
        getMacByDukptAesResultCode(tikIndex, keyType, macOperationMode, dataIn, dataOut)
    }

    if (result == 0) {
        val macString = HexUtil.toHexString(dataOut)
        android.util.Log.d("SecurityTestModel", "macString\uff1a$macString")
        // resultString is a shared reference, so the appended MAC stays visible to the caller
        // after this returns. The whole of dataOut is converted, whatever its length.
        resultString.element += "\n\nMAC String:\n    ${macString}"
        model._dialogResult.postValue(FunctionResult(item, result, resultString.element))
    } else
        model._toastResult.postValue(FunctionResult(item, result, null))
}
