/*
 * Relays the integer and View it receives to the activity's onDeviceReboot.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class DeviceRebootRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onDeviceReboot(p1, p2)
    }
}
