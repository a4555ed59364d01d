/*
 * Passes each list of integers it receives straight to setDeviceIndicator.
 */
package com.pelvelin.sdk.demo

internal class GeneralActivityOnCreateView25_1(private val activity: GeneralActivity) : Function1<List<Int>, Unit> {
    override fun invoke(p1: List<Int>) {
        activity.setDeviceIndicator(p1)
    }
}
