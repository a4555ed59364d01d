/*
 * Stand-in for the device service's general binder (a device, not rebuilt here): plain and in
 * memory. It keeps the clock as an offset from the host clock, the time zone (checked and named by
 * java.util.TimeZone), the system properties and every switch it is given, and answers the gets
 * from them. Reboot and shutdown answer success and say so on standard output;
 * checkDependencyVersion answers this stand-in's version for each module.
 */
package com.tordedex.financial.service

import com.tordedex.financial.aidl.general.IGeneralBinder
import com.tordedex.financial.constant.errorcode.GeneralError
import java.util.TimeZone

class GeneralStandIn : IGeneralBinder.Stub() {
    private var timeOffset = 0L
    private var timeZone: String = TimeZone.getDefault().id
    private val properties = mutableMapOf<String, String>()

    private var beepOn = false
    private var statusBarHidden = false
    private var notificationShade = true
    private var screenRotation = true
    private var ledVisible = false
    private var nfcLogoVisible = true
    private var lowBatteryAlert = false
    private var printVoicePrompt = false
    /** Hidden state of the navigation buttons: 1 back, 2 home, 3 recent (0 stands for all). */
    private val navigationHidden = mutableMapOf(1 to false, 2 to false, 3 to false)
    /** LED status by colour code (1 blue, 2 yellow, 3 green, 4 red). */
    private val leds = mutableMapOf<Int, Int>()
    /** Indicator type to its brightness and on/off state. */
    val indicators = mutableMapOf<Int, Pair<Int, Boolean>>()

    override fun setBeep(enable: Boolean, times: Int, freq: Int): Int {
        beepOn = enable
        return 0
    }

    override fun setNavigationBar(type: Int, isHide: Boolean): Int {
        if (type == 0) {
            navigationHidden.keys.forEach { navigationHidden[it] = isHide }
        } else if (type in navigationHidden) {
            navigationHidden[type] = isHide
        } else {
            return GeneralError.GENERAL_PARAMETERS_INVALID
        }
        return 0
    }

    override fun setStatusBar(isHide: Boolean): Int {
        statusBarHidden = isHide
        return 0
    }

    override fun setTime(time: Long): Int {
        timeOffset = time - System.currentTimeMillis()
        return 0
    }

    override fun getTime(): Long = System.currentTimeMillis() + timeOffset

    override fun getTimeZone(): String = timeZone

    override fun setTimeZone(timeZone: String?): Int {
        // TimeZone answers "GMT" for an ID it does not know.
        val zone = TimeZone.getTimeZone(timeZone ?: return GeneralError.GENERAL_PARAMETERS_INVALID)
        if (zone.id == "GMT" && timeZone != "GMT") return GeneralError.GENERAL_PARAMETERS_INVALID
        this.timeZone = zone.id
        return 0
    }

    override fun reboot(): Int {
        println("GeneralStandIn: reboot")
        return 0
    }

    override fun shutdown(): Int {
        println("GeneralStandIn: shutdown")
        return 0
    }

    override fun setSystemProperty(key: String?, value: String?): Int {
        properties[key ?: return GeneralError.GENERAL_PARAMETERS_INVALID] = value ?: ""
        return 0
    }

    override fun getSystemProperty(key: String?): String = properties[key] ?: ""

    override fun setScreenRotation(enable: Boolean): Int {
        screenRotation = enable
        return 0
    }

    override fun setLedVisible(visible: Boolean) {
        ledVisible = visible
    }

    override fun led(type: Int, status: Int) {
        leds[type] = status
    }

    override fun checkDependencyVersion(type: Int): String =
        MODULES.getOrNull(type)?.let { "$it ${FinancialService.VERSION}" } ?: ""

    override fun setNotificationShade(isEnable: Boolean): Int {
        notificationShade = isEnable
        return 0
    }

    override fun setNfcLogoVisible(visible: Boolean) {
        nfcLogoVisible = visible
    }

    override fun setDeviceIndicator(type: Int, brightness: Int, enable: Boolean): Int {
        indicators[type] = brightness to enable
        return 0
    }

    override fun setLowBatteryAlertEnabled(enabled: Boolean): Int {
        lowBatteryAlert = enabled
        return 0
    }

    override fun isLowBatteryAlertEnabled(): Boolean = lowBatteryAlert

    override fun setPrintVoicePromptEnabled(enabled: Boolean): Int {
        printVoicePrompt = enabled
        return 0
    }

    override fun isPrintVoicePromptEnabled(): Boolean = printVoicePrompt

    companion object {
        /** Modules by checkDependencyVersion type: 0 EMV kernel, 1 POI service, 2 UART, 3 XC scanner. */
        private val MODULES = listOf("emv-kernel", "poi-service", "uart", "xc-scanner")
    }
}
