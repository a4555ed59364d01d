/*
 * Forwards each (Int, View) invocation unchanged to the activity's onDeviceShutDown.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class DeviceShutDownRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onDeviceShutDown(p1, p2)
    }
}
