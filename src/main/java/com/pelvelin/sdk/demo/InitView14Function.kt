/*
 * Binds mifareAuth of a given CardReaderActivity as a two-argument function value that takes a
 * List<Int> and a List<String>.
 */
package com.pelvelin.sdk.demo

import kotlin.jvm.internal.FunctionReferenceImpl

internal class InitView14Function(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    CardReaderActivity::class.java,
    "mifareAuth",
    "mifareAuth(Ljava/util/List;Ljava/util/List;)V",
    0
), (List<Int>, List<String>) -> Unit {
    /**
     * Both lists are passed through in order to the cast CardReaderActivity receiver.
     */
    override fun invoke(p1: List<Int>, p2: List<String>) =
        (this.receiver as CardReaderActivity).mifareAuth(p1, p2)
}
