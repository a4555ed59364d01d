/*
 * Collects Boolean flow values and mirrors each one onto the checked state of ledYellow.
 */
package com.pelvelin.sdk.demo

import kotlinx.coroutines.flow.FlowCollector

internal class LedYellowCollector(private val activity: GeneralActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.ledYellow.isChecked = value
    }
}
