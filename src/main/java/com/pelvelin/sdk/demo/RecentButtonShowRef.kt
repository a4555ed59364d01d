/*
 * Forwards each (Int, View) invocation unchanged to the activity's onRecentButtonShow.
 */
package com.pelvelin.sdk.demo

import android.view.View

internal class RecentButtonShowRef(private val activity: GeneralActivity) : Function2<Int, View, Unit> {
    override fun invoke(p1: Int, p2: View) {
        activity.onRecentButtonShow(p1, p2)
    }
}
