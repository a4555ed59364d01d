/*
 * Reads the exception-file entries from the EMV manager and posts one result to the model. Any
 * entries go to a dialog with code 0, and a null or empty list goes to a toast with a null code.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil

suspend fun emvModelGetExceptionFileResult(
    model: EmvModel,
    item: Function.FunctionItem
) {
    val emv =
            FinancialEngine.getEmvManager()
    if (emv == null) {
        // Without a manager it posts -10001 and returns before reading any entries.
        model._toastResult.postValue(
            FunctionResult(
                item,
                -10001,
                null
            )
        )
        return
    }
    val exceptionFiles = emv.exceptionFile
    var content: String? = null
    var canShow = false
    if (!exceptionFiles.isNullOrEmpty()) {
        canShow = true
        // Each entry shows only its PAN in hex, and a blank line separates entries.
        content = exceptionFiles.joinToString("\n\n") {
            HexUtil.toHexString(it.PAN)
        }
    } else {
        content = "Exception files is empty"
    }
    if (canShow) {
        model._dialogResult.postValue(FunctionResult(item, 0, content))
    } else {
        model._toastResult.postValue(FunctionResult(item, null, content))
    }
}
