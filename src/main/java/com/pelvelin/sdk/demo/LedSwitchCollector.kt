/*
 * Collects Boolean flow values and copies each one onto the checked state of ledSwitch.
 */
package com.pelvelin.sdk.demo

import kotlinx.coroutines.flow.FlowCollector

internal class LedSwitchCollector(private val activity: GeneralActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.ledSwitch.isChecked = value
    }
}
