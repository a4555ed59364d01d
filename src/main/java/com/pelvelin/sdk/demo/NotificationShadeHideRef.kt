/*
 * Binds a GeneralActivity as receiver and forwards each Int and View call to its
 * onNotificationShadeHide; any other receiver type fails the cast.
 */
package com.pelvelin.sdk.demo

import android.view.View
import kotlin.jvm.internal.Lambda

class NotificationShadeHideRef(private val receiver: Any?) : Lambda<Unit>(2), Function2<Int, View, Unit> {
	override fun invoke(p1: Int, p2: View) {
		(receiver as GeneralActivity).onNotificationShadeHide(p1, p2)
	}
}
