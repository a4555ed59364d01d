/*
 * Mirrors each Boolean it receives onto the red LED check box of a GeneralActivity.
 */
package com.pelvelin.sdk.demo

import kotlinx.coroutines.flow.FlowCollector

class LedRedCollector(private val activity: GeneralActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.ledRed.isChecked = value
    }
}
