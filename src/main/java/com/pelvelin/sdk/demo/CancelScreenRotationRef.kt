/*
 * Forwards each (Int, View) callback to the activity's onCancelScreenRotation, arguments
 * unchanged.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class CancelScreenRotationRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onCancelScreenRotation(p1, p2)
    }
}
