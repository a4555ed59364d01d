/*
 * Binds mifareWrite of a given CardReaderActivity as a two-argument function value that takes a
 * List<Int> and a List<String>.
 */
package com.pelvelin.sdk.demo

internal class InitView17Function(private val receiver: Any?) : (List<Int>, List<String>) -> Unit {
    /**
     * Both lists are passed through in order to the cast CardReaderActivity receiver.
     */
    override fun invoke(p1: List<Int>, p2: List<String>) =
        (this.receiver as CardReaderActivity).mifareWrite(p1, p2)
}
