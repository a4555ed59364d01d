/*
 * Adapts an activity into a List<Int> callback that passes each received list straight to
 * detectMifare.
 */
package com.pelvelin.sdk.demo

/**
 * Function reference forwarding the selected options to [CardReaderActivity.detectMifare].
 */
class DetectMifareReference(private val receiver: CardReaderActivity) :
    (List<Int>) -> Unit {
    override fun invoke(p1: List<Int>) {
        receiver.detectMifare(p1)
    }

}
