/*
 * Bound reference to encryptAndDecryptByRsa on a SecurityActivity, usable as a (FunctionItem, Int)
 * -> Unit function.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem

internal class EncryptAndDecryptByRsaReference(private val receiver: Any?) : Function2<FunctionItem, Int, Unit> {
	override fun invoke(p0: FunctionItem, p1: Int) {
		// Casts the stored receiver per call, then forwards both arguments.
		return (this.receiver as SecurityActivity).encryptAndDecryptByRsa(p0, p1)
	}

}
