/*
 * Flow collector that sets ledBlue's checked state to every Boolean emitted.
 */
package com.pelvelin.sdk.demo

import kotlinx.coroutines.flow.FlowCollector

internal class LedBlueCollector(private val activity: GeneralActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.ledBlue.isChecked = value
    }
}
