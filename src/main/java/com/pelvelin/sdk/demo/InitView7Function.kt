/*
 * Binds detectFelica of a given CardReaderActivity as a one-argument function value that takes an
 * Int.
 */
package com.pelvelin.sdk.demo

import kotlin.jvm.internal.FunctionReferenceImpl

internal class InitView7Function(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    CardReaderActivity::class.java,
    "detectFelica",
    "detectFelica(I)V",
    0
), (Int) -> Unit {
    /**
     * The stored receiver is cast on each call, so it must be a CardReaderActivity.
     */
    override fun invoke(p1: Int) =
        (this.receiver as CardReaderActivity).detectFelica(p1)
}
