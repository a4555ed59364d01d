/*
 * Mirrors each Boolean it receives onto the green LED check box of a GeneralActivity.
 */
package com.pelvelin.sdk.demo

import kotlinx.coroutines.flow.FlowCollector

class LedGreenCollector(private val activity: GeneralActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.ledGreen.isChecked = value
    }
}
