/*
 * Builds an EmvAid from a string and hands it to the engine's EMV manager. It then posts the item
 * with the resulting code as a FunctionResult on the model's _toastResult.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.pelvelin.sdk.demo.util.AidUtil
import com.tordedex.financial.aidl.emv.EmvAid
import com.tordedex.financial.engine.FinancialEngine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EmvModel.setSingleAid(aidString: String, item: Function.FunctionItem) {
    // Every AID built here gets the same fixed "008C" argument.
    val aidParam: EmvAid = AidUtil.buildAidParam(aidString, "008C")
    // -10001 when the EMV manager is unavailable
    val resultCode = withContext(Dispatchers.IO) {
        FinancialEngine.emvManager?.setAid(aidParam) ?: -10001
    }
    // The third FunctionResult field is always null here.
    _toastResult.postValue(FunctionResult(item, resultCode, null))
}
