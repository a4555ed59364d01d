/*
 * Authenticates a Mifare block with the given key, then writes the third input value, read as hex,
 * across up to three consecutive 16-byte blocks starting at blockNo. Each written block appends a
 * success line to the shared resultBuilder. The first failed write stops the loop and shows only
 * that failure. UI calls switch to the main dispatcher, so execute must run inside a coroutine.
 */
package com.pelvelin.sdk.demo

import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 逻辑：mifareWrite — 认证后写入多块
 *
 *   1) 认证密钥
 *   2) 若认证成功：
 *      a. 取第三个输入值作为写入数据，不足 32 位十六进制时补零
 *      b. 逐块写入（最多 3 块），成功则叠加结果信息，失败则显示错误并结束
 *   3) 在主线程显示结果
 */
class MifareWriteTask(
    private val authType: Int,
    private val blockNo: Int,
    private val authKey: ByteArray,
    private val inputValues: List<String>,
    private val resultBuilder: StringBuilder,
    private val activity: CardReaderActivity
) {

    suspend fun execute() {
        val resultCode: Int? = FinancialEngine.getCardReaderManager()
            ?.mifareAuth(authType, blockNo, authKey, null)

        // A null code, which happens when there is no card reader manager, is treated as an auth
        // failure and passed on as null.
        if (resultCode != null && resultCode == 0) {
            val value = inputValues.getOrNull(2) ?: ""

            var writeData = value
            // Pads to a multiple of 32 hex characters (16 bytes). For example, 40 characters gives
            // 40 % 32 = 8, so 24 zeros are added to reach 64.
            if (value.length % 32 > 0) {
                writeData += "00000000000000000000000000000000".substring(0, 32 - value.length % 32)
            }

            var writeBuffer: ByteArray = HexUtil.parseHex(writeData)

            // For example, 64 hex characters parse to 32 bytes, which is 2 blocks. 128 characters
            // would make 4 blocks but are capped at 3, and the rest is dropped. An empty value
            // gives 0 blocks and goes straight to the result.
            val numberBlock = Math.min(writeBuffer.size / 16, 3)

            for (eachBlock in 0 until numberBlock) {
                val temp = ByteArray(16)
                System.arraycopy(writeBuffer, eachBlock * 16, temp, 0, 16)
                val writeResult = FinancialEngine.getCardReaderManager()
                    ?.mifareBlockWrite(0, blockNo + eachBlock, temp) ?: -1
                if (writeResult == 0) {
                    resultBuilder.append("\nBlock ${blockNo + eachBlock} :\n")
                    resultBuilder.append("${activity.getString(R.string.success_common_title)}\n")
                } else {
                    withContext(Dispatchers.Main) {
                        mifareWriteBlockResult(activity, writeResult, blockNo, eachBlock)
                    }
                    return
                }
            }
            withContext(Dispatchers.Main) {
                mifareWriteSummary(activity, resultBuilder)
            }
        } else {
            withContext(Dispatchers.Main) {
                mifareWriteAuthResult(activity, resultCode)
            }
        }
    }
}
