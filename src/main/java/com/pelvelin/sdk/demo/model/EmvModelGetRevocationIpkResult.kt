/*
 * Reads the revocation IPK entries from the EMV manager and posts one result to the model. A
 * missing manager posts -10001 and returns.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil

suspend fun emvModelGetRevocationIpkResult(
    model: EmvModel,
    item: Function.FunctionItem
) {
    val emv =
            FinancialEngine.getEmvManager()
    if (emv == null) {
        model._toastResult.postValue(
            FunctionResult(
                item,
                -10001,
                null
            )
        )
        return
    }
    val ipks = emv.revocationIPK
    var content: String? = null
    var canShow = false
    // A null list and an empty list both take the toast path with a null code.
    if (!ipks.isNullOrEmpty()) {
        canShow = true
        // Each entry is its RID, its index byte and its serial number, each in hex and separated
        // by five spaces, and a blank line separates entries.
        content = ipks.joinToString("\n\n") {
            HexUtil.toHexString(it.RID) + "     " + HexUtil.toHexString(byteArrayOf(it.CapkIndex)) + "     " + HexUtil.toHexString(
                it.SerialNo
            )
        }
    } else {
        content = "Revocation IPKs is empty"
    }

    if (canShow) {
        // Any entries go to a dialog with code 0.
        model._dialogResult.postValue(FunctionResult(item, 0, content))
    } else {
        model._toastResult.postValue(FunctionResult(item, null, content))
    }
}
