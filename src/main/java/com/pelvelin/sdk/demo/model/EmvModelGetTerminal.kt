/*
 * Reads terminal settings for terminalType on the IO dispatcher. On code 0 it formats the filled
 * bundle into dialog text. Any other code goes to the toast.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.BundleUtil
import com.tordedex.financial.util.emv.tlv.BerTlvParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EmvModel.emvModelGetTerminal(terminalType: Int, bundle: Bundle, item: Function.FunctionItem) {
    val ret = withContext(Dispatchers.IO) {
        FinancialEngine.emvManager?.getTerminal(terminalType, bundle) ?: -10001
    }
    when (ret) {
        0 -> {
            // Types 1 and 2 are rendered from the whole bundle by BundleUtil. Every other type
            // parses the Config byte array as BER-TLV, one entry per tag.
            val config = when (terminalType) {
                1, 2 -> BundleUtil.showKeyTypesInBundleString(bundle)
                else -> BerTlvParser().parse(bundle.getByteArray("Config")).list
                        .joinToString(separator = "") {
                            // %1$-4s left-justifies the tag in four columns, so 82 prints as "82
                            // " and 9F1A stays as it is. Each entry ends with a blank line.
                            String.format("Tag : %1$-4s", it.tag.berTagHex) + " Value : ${it.hexValue}\n\n"
                        }
            }
            _dialogResult.postValue(FunctionResult(item, ret, config))
        }
        else -> _toastResult.postValue(FunctionResult(item, ret, null))
    }
}
