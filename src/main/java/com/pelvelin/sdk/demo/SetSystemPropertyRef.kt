/*
 * Adapts an (Int, View) callback into a call to the activity's onSetSystemProperty.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class SetSystemPropertyRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onSetSystemProperty(p1, p2)
    }
}
