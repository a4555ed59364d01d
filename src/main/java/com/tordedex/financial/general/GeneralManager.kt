/*
 * Gates a set of device operations behind one permission check and passes each one to the
 * IGeneralBinder interface. Every method first calls VerifyUtil.verifyStatus with the same
 * permission name, and only a status of 0 lets the call go on. Int methods return that status
 * unchanged when it is not 0, while String, Long and Boolean methods fall back to a fixed default.
 * Any Throwable from the binder is logged under TAG and never reaches the caller.
 * setAppInstallOrUpdateLocked is the one method that sends a broadcast instead of using the
 * binder.
 */
package com.tordedex.financial.general

import android.content.Context
import android.content.Intent
import android.util.Log

import com.tordedex.financial.aidl.general.IGeneralBinder
import com.tordedex.financial.util.VerifyUtil

/**
 * Holds no mutable state. The context is used for every verifyStatus call and for sending the
 * broadcast, and the binder receives every other forwarded call, so both must be valid for as long
 * as this manager is used.
 */
class GeneralManager(
    private val context: Context,
    private val iGeneralBinder: IGeneralBinder
) : IGeneralManager {
    /**
     * Used as the log tag in every catch block. Each message starts with the method name, which
     * makes a failing call easy to find in the log.
     */
    private val TAG = "GeneralManager"

    /**
     * Used as the action of the Intent built in setAppInstallOrUpdateLocked. The receiving package
     * must register for this exact string, so changing it breaks delivery.
     */
    val ACTION_PAUSE_INSTALL_UNINSTALL_APP
            ="apex_pause_install_uninstall_app"

    /**
     * This method and checkDependencyVersion are the only ones that pass true as the third
     * verifyStatus argument. Every other method passes false, so copying this method as a template
     * carries that difference with it.
     */
    override fun setBeep(enable: Boolean, times: Int, freq: Int): Int {
        // This one variable holds the verify status first and the binder's result afterwards. When
        // the check fails, the nonzero status is returned unchanged and the binder is never
        // called.
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            true
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.setBeep(enable, times, freq)
            } catch (e: Throwable) {
                Log.e(TAG, "setBeep Exception: " + e.message)
                // Replaces whatever the binder threw, including a RemoteException or a runtime
                // error in the service. Because of this, the caller always gets an Int back and
                // never an exception.
                result = -20001
            }
        }
        return result
    }

    override fun setNavigationBar(type: Int, isHide: Boolean): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.setNavigationBar(type, isHide)
            } catch (e: Throwable) {
                Log.e(TAG, "setNavigationBar Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    override fun setStatusBar(isHide: Boolean): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.setStatusBar(isHide)
            } catch (e: Throwable) {
                Log.e(TAG, "setStatusBar Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    override fun setTime(time: Long): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.setTime(time)
            } catch (e: Throwable) {
                Log.e(TAG, "setTime Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    override fun getTime(): Long {
        // Starts at -20000, and the value survives both a failed check and a binder exception,
        // because the catch block does not reassign it. For example, if verifyStatus returns 5,
        // this method still returns -20000, not 5. The caller cannot tell those two cases apart.
        var result: Long = -20000L
        val verifyStatus: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (verifyStatus == 0) {
            try {
                result = iGeneralBinder.getTime()
            } catch (e: Throwable) {
                Log.e(TAG, "getTime Exception: " + e.message)
            }
        }
        return result
    }

    override fun getTimeZone(): String {
        // An empty string is what the caller gets when the check fails or the binder throws, so an
        // empty result does not tell the caller which of those happened.
        var timeZone = ""
        val result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            // runCatching catches any Throwable, the same as the try/catch in the Int methods. The
            // getOrElse branch logs the error and yields an empty string in place of the value.
            timeZone = runCatching {
                iGeneralBinder.getTimeZone()
            }.getOrElse { e ->
                Log.e(TAG, "getTimeZone Exception: " + e.message)
                ""
            }
        }
        return timeZone
    }

    override fun setTimeZone(timeZone: String): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.setTimeZone(timeZone)
            } catch (e: Throwable) {
                Log.e(TAG, "setTimeZone Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    override fun reboot(): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.reboot()
            } catch (e: Throwable) {
                Log.e(TAG, "reboot Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    override fun shutdown(): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.shutdown()
            } catch (e: Throwable) {
                Log.e(TAG, "shutdown Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    /**
     * The key and value are passed to the binder exactly as received, null included. This layer
     * performs no validation on them.
     */
    override fun setSystemProperty(key: String?, value: String?): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.setSystemProperty(key, value)
            } catch (e: Throwable) {
                Log.e(TAG, "setSystemProperty Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    /**
     * A nullable key is forwarded as it is, and a failure of any kind yields an empty string.
     */
    override fun getSystemProperty(key: String?): String {
        var value = ""
        val result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            value = runCatching {
                iGeneralBinder.getSystemProperty(key)
            }.getOrElse { e ->
                Log.e(TAG, "getSystemProperty Exception: " + e.message)
                ""
            }
        }
        return value
    }

    override fun setScreenRotation(enable: Boolean): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.setScreenRotation(enable)
            } catch (e: Throwable) {
                Log.e(TAG, "setScreenRotation Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    /**
     * Returns nothing, so a failed check and a binder exception both leave the caller with no
     * signal. The only trace of either is the log line.
     */
    override fun setLedVisible(visible: Boolean) {
        val result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                iGeneralBinder.setLedVisible(visible)
            } catch (e: Throwable) {
                Log.e(TAG, "setLedVisible Exception: " + e.message)
            }
        }
    }

    /**
     * Works like setLedVisible: there is no return value, and a failure is only logged. Note that
     * the log message says "switchLed", not "led".
     */
    override fun led(type: Int, status: Int) {
        val result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                iGeneralBinder.led(type, status)
            } catch (e: Throwable) {
                Log.e(TAG, "switchLed Exception: " + e.message)
            }
        }
    }

    /**
     * Uses true for the third verifyStatus argument, like setBeep. Both a failed check and a
     * binder exception give an empty version string.
     */
    override fun checkDependencyVersion(type: Int): String {
        var version = ""
        val result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            true
        )
        if (result == 0) {
            version = runCatching {
                iGeneralBinder.checkDependencyVersion(type)
            }.getOrElse { e ->
                Log.e(TAG, "checkDependencyVersion Exception: " + e.message)
                ""
            }
        }
        return version
    }

    override fun setNotificationShade(isEnable: Boolean): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.setNotificationShade(isEnable)
            } catch (e: Throwable) {
                Log.e(TAG, "setNotificationShade Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    override fun setNfcLogoVisible(visible: Boolean) {
        val result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL",
            false
        )
        if (result == 0) {
            try {
                iGeneralBinder.setNfcLogoVisible(visible)
            } catch (e: Throwable) {
                Log.e(TAG, "setNfcLogoVisible Exception: " + e.message)
            }
        }
    }


    /**
     * All three arguments are forwarded unchanged. Any range check on type or brightness is left
     * to the binder.
     */
    override fun setDeviceIndicator(type: Int, brightness: Int, enable: Boolean): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL", false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.setDeviceIndicator(type, brightness, enable)
            } catch (e: Throwable) {
                Log.e(TAG, "setDeviceIndicator Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    override fun setLowBatteryAlertEnabled(enabled: Boolean): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL", false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.setLowBatteryAlertEnabled(enabled)
            } catch (e: Throwable) {
                Log.e(TAG, "setLowBatteryAlertEnabled Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    override fun isLowBatteryAlertEnabled(): Boolean {
        // Defaults to false, so a failed check or a binder exception looks the same to the caller
        // as the feature really being off.
        var isEnabled = false
        val result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL", false
        )
        if (result == 0) {
            try {
                isEnabled = iGeneralBinder.isLowBatteryAlertEnabled()
            } catch (e: Throwable) {
                Log.e(TAG, "isLowBatteryAlertEnabled Exception: " + e.message)
            }
        }
        return isEnabled
    }

    override fun setPrintVoicePromptEnabled(enabled: Boolean): Int {
        var result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL", false
        )
        if (result == 0) {
            try {
                result = iGeneralBinder.setPrintVoicePromptEnabled(enabled)
            } catch (e: Throwable) {
                Log.e(TAG, "setPrintVoicePromptEnabled Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }

    override fun isPrintVoicePromptEnabled(): Boolean {
        // Uses the same fallback as isLowBatteryAlertEnabled: false is returned whenever the check
        // fails or the binder throws.
        var isEnabled = false
        val result: Int = VerifyUtil.Companion.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_GENERAL", false
        )
        if (result == 0) {
            try {
                isEnabled = iGeneralBinder.isPrintVoicePromptEnabled()
            } catch (e: Throwable) {
                Log.e(TAG, "isPrintVoicePromptEnabled Exception: " + e.message)
            }
        }
        return isEnabled
    }

    /**
     * Locks or unlocks app install and update by sending a broadcast instead of calling the
     * binder. A return of 0 only means the broadcast was handed to the system.
     */
    override fun setAppInstallOrUpdateLocked(lock: Boolean, timeout: Int): Int {
        var result: Int =
            VerifyUtil.Companion.verifyStatus(
                context, "android.permission.SUPER_PERMISSIONS_GENERAL",
                false
            )
        if (result == 0) {
            try {
                // Locking requires a positive timeout
                if (lock && timeout <= 0) {
                    // This early return happens inside the try, after the permission check has
                    // passed. For example, lock = true with timeout = 0 returns -20200 and sends
                    // no broadcast. lock = false with timeout = 0 is allowed.
                    return -20200
                }
                val intent = Intent(ACTION_PAUSE_INSTALL_UNINSTALL_APP)
                // Setting the package makes the Intent explicit, so only that package can receive
                // it. If that package is not installed, the broadcast reaches nobody, yet this
                // method still returns 0.
                intent.setPackage("com.tordedex.terminalmanager.service")
                // The receiver reads the lock flag under the key "pause_status", so this key must
                // match on both sides.
                intent.putExtra("pause_status", lock)
                // The timeout is added only when it is positive. For lock = false with timeout =
                // 30, "pause_time" is still sent as 30. For lock = false with timeout = 0, the
                // extra is left out.
                if (timeout > 0) {
                    intent.putExtra("pause_time", timeout)
                }
                // sendBroadcast returns at once and gives no delivery result, so the receiver's
                // own outcome never reaches this method.
                context.sendBroadcast(intent)
                // The only thing that sets result to -20001 here is an exception thrown while
                // building or sending the Intent. Nothing else in the method produces that code.
                result = 0
            } catch (e: Throwable) {
                Log.e(TAG, "setAppInstallOrUpdateLocked Exception: " + e.message)
                result = -20001
            }
        }
        return result
    }
}
