/*
 * The application Robolectric creates in place of MyApplication (its "Test" + name rule): it puts
 * the device-service stand-in on the host, then runs MyApplication as it is. Tests and the start
 * both come up through it.
 */
package com.pelvelin.sdk.demo

import com.tordedex.financial.service.FinancialService

class TestMyApplication : MyApplication() {
    lateinit var financialService: FinancialService
        private set

    override fun onCreate() {
        financialService = FinancialService.install(this)
        super.onCreate()
    }
}
