/*
 * Runs the merchant query on the IO dispatcher, then formats the result back on the caller's
 * context. After a 0 code, the function reads the "data" bytes from the same bundle that was
 * passed to the query. Any other code goes to a toast.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.pelvelin.sdk.demo.util.EmvUtil
import com.tordedex.financial.util.emv.tlv.BerTag
import com.tordedex.financial.util.emv.tlv.BerTlvParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EmvModel.emvModelGetAppleMerchant(bundle: Bundle, item: Function.FunctionItem) {
    return withContext(Dispatchers.IO) {
        EmvUtil.getAppleMerchant(bundle)
    }.run {
        if (this == 0) {
            var content: String? = ""
            bundle.getByteArray("data")?.let {
                val ter = BerTlvParser().parse(it)
                // Each DF01 entry is parsed as nested TLV. Its 9F29 and 9F2B values are followed
                // by spaces, and its 9F25 value ends the line with a blank line.
                ter.findAll(BerTag("DF01")).forEach {
                    BerTlvParser().parse(it.bytesValue).apply {
                        find(BerTag("9F29"))?.let {
                            content += "${String(it.bytesValue)}     "
                        }
                        find(BerTag("9F2B"))?.let {
                            content += "${String(it.bytesValue)}     "
                        }
                        find(BerTag("9F25"))?.let {
                            content += "${String(it.bytesValue)}\n\n"
                        }
                    }
                }
            }
            // content starts empty, so a 0 result with no data or no DF01 entries still opens a
            // dialog, with empty text.
            _dialogResult.postValue(FunctionResult(item, 0, content))
        } else
            _toastResult.postValue(FunctionResult(item, this, null))
    }
}
