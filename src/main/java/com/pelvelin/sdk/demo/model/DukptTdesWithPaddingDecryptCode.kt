/*
 * Decrypts the hex ciphertext held in encryptString with DUKPT TDES and a padding mode on
 * Dispatchers.IO, leaving the results in the caller-supplied dataOut and ksnOut.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * dukptKeyType fills calcDukptDes's key-usage slot, and encryptString must hold valid hex because
 * it is parsed inside the IO block.
 */
suspend fun dukptTdesWithPaddingDecryptCode(
    tikIndex: Int,
    dukptKeyType: Int,
    calcMode: Int,
    ksnMode: Int,
    encryptString: Ref.ObjectRef<String>,
    initVector: ByteArray?,
    dataOut: ByteArray,
    ksnOut: ByteArray,
    paddingModel: Int
): Int {
    // The encryption's key index, direction 0; -99 when no security manager is available
    return withContext(Dispatchers.IO) {
        FinancialEngine.securityManager?.calcDukptDes(
            tikIndex,
            dukptKeyType,
            0,
            calcMode,
            ksnMode,
            HexUtil.parseHex(encryptString.element),
            initVector,
            dataOut,
            ksnOut,
            paddingModel
        ) ?: -99
    }
}
