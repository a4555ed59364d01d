/*
 * Queries the EMV manager for RuPay service data on a background thread. On success it shows every
 * DF01 entry from the returned Config in a dialog. On failure it shows the return code in a toast.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.pelvelin.sdk.demo.util.EmvUtil
import com.tordedex.financial.util.emv.tlv.BerTag
import com.tordedex.financial.util.emv.tlv.BerTlvParser
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EmvModel.emvModelGetRupayService(bundle: Bundle, item: Function.FunctionItem) {
    // The engine call runs on the IO dispatcher, so the caller's thread is not blocked while
    // waiting. The result is -10001 when emvManager is null.
    val ret = withContext(Dispatchers.IO) {
        EmvUtil.getRupayService(bundle)
    }
    when (ret) {
        0 -> {
            // Config is read back from the same bundle that was passed to the call. Each DF01
            // entry becomes tag hex, three spaces, then value hex, and entries are separated by a
            // blank line. A missing array gives an empty string.
            val config = bundle.getByteArray("Config")?.run {
                BerTlvParser().parse(this)
                        .findAll(BerTag("DF01"))
                        .map { "${HexUtil.toHexString(it.tag.bytes)}   ${HexUtil.toHexString(it.bytesValue)}" }
                        .joinToString(separator = "\n\n")
            } ?: ""

            // Code 0 is posted here, so the dialog is only reached on success.
            _dialogResult.postValue(FunctionResult(item, 0, config))
        }
        else -> _toastResult.postValue(FunctionResult(item, ret, null))
    }
}
