/*
 * Ignores its arguments and unlocks app install or update; does nothing while generalManager is
 * null.
 */
package com.pelvelin.sdk.demo

import android.view.View
import com.tordedex.financial.engine.FinancialEngine
import kotlin.jvm.internal.Lambda

object InstallLockOffAction : Lambda<Unit>(2), Function2<Int, View, Unit> {
	override fun invoke(p1: Int, p2: View) {
		FinancialEngine.generalManager?.setAppInstallOrUpdateLocked(false, 0)
	}
}
