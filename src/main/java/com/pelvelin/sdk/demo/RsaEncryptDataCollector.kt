/*
 * Stores each string a flow emits into the shared SecurityActivity.RSA_ENCRYPT_DATA field.
 */
package com.pelvelin.sdk.demo

import android.text.TextUtils
import kotlinx.coroutines.flow.FlowCollector

object RsaEncryptDataCollector : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Empty emissions are skipped, so the last non-empty value stays stored.
        if (!TextUtils.isEmpty(value)) SecurityActivity.RSA_ENCRYPT_DATA = value
    }
}
