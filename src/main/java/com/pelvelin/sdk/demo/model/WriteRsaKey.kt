/*
 * Writes an RSA modulus and exponent to keyIndex on the caller's thread, with -99 when no manager
 * exists, and reports the code.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.tordedex.financial.engine.FinancialEngine

/**
 * 写入RSA公钥
 * @param keyIndex key 索引
 * @param modulus
 * @param exponent
 */
fun SecurityModel.writeRsaKeyBody(keyIndex: Int, modulus: ByteArray, exponent: ByteArray,item: Function.FunctionItem){
    val i = FinancialEngine.getSecurityManager()?.writeRsaKey(keyIndex,modulus,exponent)
        ?:-99
    // Success and failure both go to the toast, with no message text.
    _toastResult.postValue(FunctionResult(item,i,null))

}
