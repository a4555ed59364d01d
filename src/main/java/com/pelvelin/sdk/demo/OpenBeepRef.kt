/*
 * Forwards each (Int, View) callback, both arguments unchanged, to the activity's openBeep.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class OpenBeepRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.openBeep(p1, p2)
    }
}
