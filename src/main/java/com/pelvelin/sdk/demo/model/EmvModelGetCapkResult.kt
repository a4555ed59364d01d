/*
 * Reads the CAPK entries from the EMV manager and posts one result to the model. Any entries go to
 * a dialog with code 0, and a null or empty list goes to a toast.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil

suspend fun emvModelGetCapkResult(model: EmvModel, item: Function.FunctionItem) {
    val emv =
        FinancialEngine.getEmvManager()
    // A missing manager posts code -10001 with no text and stops before any keys are read.
    if (emv == null) {
        model._toastResult.postValue(FunctionResult(item, -10001, null))
        return
    }
    var content: String? = null
    var canShowDialog = false
    val capks = emv.capk
    if (!capks.isNullOrEmpty()) {
        canShowDialog = true
        // Each entry is its RID in hex, five spaces, then its index byte in hex, and a blank line
        // separates entries.
        content = capks.joinToString("\n\n") {
            HexUtil.toHexString(it.RID) + "     " + HexUtil.toHexString(
                byteArrayOf(
                    it.CapkIndex
                )
            )
        }
    } else {
        content = "CAPK is empty"
    }
    if (canShowDialog) {
        model._dialogResult.postValue(FunctionResult(item, 0, content))
    } else {
        // This empty case posts a null code, unlike the dialog's 0.
        model._toastResult.postValue(FunctionResult(item, null, content))
    }

}
