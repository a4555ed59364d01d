/*
 * Binds apduTest of a given CardReaderActivity as a one-argument function value that takes an Int.
 */
package com.pelvelin.sdk.demo

internal class InitView9Function(private val receiver: Any?) : (Int) -> Unit {
    /**
     * The stored receiver is cast on each call, so it must be a CardReaderActivity.
     */
    override fun invoke(p1: Int) =
        (this.receiver as CardReaderActivity).apduTest(p1)
}
