/*
 * Binds cardExist of a given CardReaderActivity as a one-argument function value that takes an
 * Int.
 */
package com.pelvelin.sdk.demo

internal class InitView8Function(private val receiver: Any?) : (Int) -> Unit {
    /**
     * The stored receiver is cast on each call, so it must be a CardReaderActivity.
     */
    override fun invoke(p1: Int) =
        (this.receiver as CardReaderActivity).cardExist(p1)
}
