/*
 * Forwards each (Int, View) callback to the activity's onGetTime, passing both unchanged.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class GetTimeRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onGetTime(p1, p2)
    }
}
