/*
 * Passes each list of integers it receives straight to setDeviceIndicator.
 */
package com.pelvelin.sdk.demo

internal class DeviceIndicatorRef(private val activity: GeneralActivity) : Function1<List<Int>, Unit> {
    override fun invoke(p1: List<Int>) {
        activity.setDeviceIndicator(p1)
    }
}
