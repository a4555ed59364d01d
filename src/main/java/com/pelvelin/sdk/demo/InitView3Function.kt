/*
 * Binds startCheck of a given CardReaderActivity as a one-argument function value that takes a
 * List<Int>.
 */
package com.pelvelin.sdk.demo

internal class InitView3Function(private val receiver: Any?) : (List<Int>) -> Unit {
    /**
     * The stored receiver is cast on each call, so it must be a CardReaderActivity.
     */
    override fun invoke(p1: List<Int>) =
        (this.receiver as CardReaderActivity).startCheck(p1)
}
