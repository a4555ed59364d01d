/*
 * Relays the integer and View it receives to the activity's hideAllButton.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class HideAllButtonRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.hideAllButton(p1, p2)
    }
}
