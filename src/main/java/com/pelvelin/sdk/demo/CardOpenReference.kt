/*
 * Wraps an activity as a List<Int> callback, so that each call passes the list straight to
 * cardOpen.
 */
package com.pelvelin.sdk.demo

/**
 * Function reference forwarding the selected card types to [CardReaderActivity.cardOpen].
 */
class CardOpenReference(private val receiver: CardReaderActivity) :
    (List<Int>) -> Unit {
    override fun invoke(p1: List<Int>) {
        receiver.cardOpen(p1)
    }
}
