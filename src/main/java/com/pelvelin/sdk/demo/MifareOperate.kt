/*
 * Authenticates with the given key, then runs one Mifare block operation and passes its result to
 * UI helpers on the main thread; a failed auth skips the operation.
 */
package com.pelvelin.sdk.demo

import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mifareOperateTask(
    authType: Int,
    blockNo: Int,
    keyBuf: ByteArray,
    operateType: Int,
    index: Int,
    srcBlockNo: Int,
    dstBlockNo: Int,
    operateData: ByteArray,
    activity: CardReaderActivity,
) {
    // A missing manager gives null, which is not 0, so it also counts as an auth failure.
    val authResult = FinancialEngine.getCardReaderManager()?.mifareAuth(authType, blockNo, keyBuf, null)
    if (authResult != 0) {
        withContext(Dispatchers.Main) {
            activity.mifareOperateAuthError(authResult)
        }
        return
    }

    val operateResult = FinancialEngine.getCardReaderManager()?.mifareBlockOperate(
        operateType, index,
        srcBlockNo, dstBlockNo,
        operateData
    )
    withContext(Dispatchers.Main) {
        activity.mifareOperateResult(operateResult)
    }
}
