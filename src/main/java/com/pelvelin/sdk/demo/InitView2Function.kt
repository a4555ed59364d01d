/*
 * Binds cardOff of a given CardReaderActivity as a one-argument function value that takes a
 * List<Int>.
 */
package com.pelvelin.sdk.demo

import kotlin.jvm.internal.FunctionReferenceImpl

internal class InitView2Function(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    CardReaderActivity::class.java,
    "cardOff",
    "cardOff(Ljava/util/List;)V",
    0
), (List<Int>) -> Unit {
    /**
     * The stored receiver is cast on each call, so it must be a CardReaderActivity.
     */
    override fun invoke(p1: List<Int>) =
        (this.receiver as CardReaderActivity).cardOff(p1)
}
