/*
 * Function object that hands its Int and View arguments to onGetSystemProperty.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class GetSystemPropertyRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onGetSystemProperty(p1, p2)
    }
}
