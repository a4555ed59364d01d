/*
 * Adapts an (Int, View) callback into a call to onRecentButtonHide.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class RecentButtonHideRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onRecentButtonHide(p1, p2)
    }
}
