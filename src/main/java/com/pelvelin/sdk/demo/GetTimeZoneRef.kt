/*
 * Adapts an (Int, View) callback into a direct call to the activity's onGetTimeZone.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class GetTimeZoneRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onGetTimeZone(p1, p2)
    }
}
