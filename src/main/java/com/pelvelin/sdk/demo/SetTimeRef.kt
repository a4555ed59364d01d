/*
 * Relays both callback arguments, an Int and a View, to the activity's onSetTime.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class SetTimeRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onSetTime(p1, p2)
    }
}
