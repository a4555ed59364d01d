/*
 * Authenticates at blockNo, then reads four consecutive 16-byte blocks from there. Each block's
 * rendered text or error code is appended to the caller's builder, and the collected text or the
 * auth error is then shown on the main thread.
 */
package com.pelvelin.sdk.demo

import android.util.Log
import com.pelvelin.sdk.demo.util.ByteUtils
import com.tordedex.financial.aidl.cardreader.CustomByteArray
import com.tordedex.financial.engine.FinancialEngine
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mifareReadTask(
    authType: Int,
    blockNo: Int,
    keyBuf: ByteArray,
    builder: StringBuilder,
    activity: CardReaderActivity,
) {
    val authResult = FinancialEngine.getCardReaderManager()?.mifareAuth(authType, blockNo, keyBuf, null)
    if (authResult == 0) {
        val blockSize = 4
        val len = 16
        // With blockNo 4 the loop reads blocks 4, 5, 6 and 7; a failed block is recorded and the
        // loop continues.
        for (i in 0 until blockSize) {
            val customData = CustomByteArray()
            val result = FinancialEngine.getCardReaderManager()?.mifareBlockRead(0, blockNo + i, len, customData)

            if (result == 0) {
                // Copies the buffer to the reported length; a null buffer yields an empty array.
                val data1 = customData.buffer?.copyOf(customData.len) ?: ByteArray(0)
                Log.d(activity.TAG, "blockNo: ${blockNo + i}, blockString: ${ByteUtils.bytesToHexString(data1).uppercase(Locale.getDefault())}")

                val blockOutputString = activity.appendMifareReadResult(data1, i)
                builder.append("\nBlock ${blockNo + i} :\n")
                builder.append(blockOutputString).append("\n")
            } else {
                builder.append("\nBlock ${blockNo + i} :\n")
                builder.append(activity.getString(R.string.error_common_title) + ", code: $result\n")
            }
        }
    } else {
        // Also reached when no manager exists, since null is not 0.
        withContext(Dispatchers.Main) {
            activity.updateResultView(activity.getString(R.string.btn_mifare_read), null, authResult, "Auth " + activity.getString(R.string.error_common_title), null)
        }
        return
    }

    withContext(Dispatchers.Main) {
        // trimEnd drops the final newline left by the last block.
        activity.updateResultView(activity.getString(R.string.btn_mifare_read), null, null, null, builder.toString().trimEnd())
    }
}
