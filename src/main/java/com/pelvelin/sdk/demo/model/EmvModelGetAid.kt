/*
 * Reads the EMV manager's AID list and reports it through the model's LiveData. A missing manager
 * posts a -10001 toast. A null or empty list posts an "AID is empty" toast. Otherwise each AID
 * becomes its hex string followed by Contact or Contactless, and the entries are shown in a dialog
 * with code 0, separated by blank lines.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil

suspend fun EmvModel.emvModelGetAid(item: Function.FunctionItem) {
    FinancialEngine.getEmvManager().apply {
        if (this == null) {
            _toastResult.postValue(
                FunctionResult(
                    item,
                    -10001,
                    null
                )
            )
        } else
            this.aid?.map {
                "${HexUtil.toHexString(it.AID)}     ${if (it.TypeIndicator) "Contact" else "Contactless"}"
            }.apply {
                // isNullOrEmpty covers both a null aid list and a list with no entries.
                if (isNullOrEmpty())
                    _toastResult.postValue(
                        FunctionResult(
                            item,
                            null,
                            "AID is empty"
                        )
                    )
                else {
                    _dialogResult.postValue(
                        FunctionResult(
                            item,
                            0,
                            joinToString(separator = "\n\n")
                        )
                    )
                }
            }
    }
}
