/*
 * Relays both callback arguments, an Int and a View, to onSetScreenRotation.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class SetScreenRotationRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onSetScreenRotation(p1, p2)
    }
}
