/*
 * Function object that hands its Int and View arguments to onSetTimeZone.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class SetTimeZoneRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onSetTimeZone(p1, p2)
    }
}
