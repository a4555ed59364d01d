/*
 * Hosts a settings-style screen that drives the device's general functions: clock, time zone,
 * system properties, reboot and shutdown, screen rotation, status and navigation bars, beeper,
 * LEDs, indicator, NFC logo, alert toggles and an install lock. Each preference row is bound in
 * onCreateView to a handler that calls FinancialEngine.getGeneralManager() and, for queries, shows
 * the result in a Toast. LED switch states are shared with MyApplication: flows collected from it
 * set the switches, and onCheckedChanged writes each change back to both MyApplication and the
 * engine. Every engine call uses a safe call, so a null manager turns the action into a no-op or a
 * "null" result.
 */
package com.pelvelin.sdk.demo

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.lifecycle.lifecycleScope
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityGeneralBinding
import com.pelvelin.sdk.demo.util.DialogUtil
import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.launch

/**
 * Acts as the shared OnCheckedChangeListener for all LED and alert switches, telling them apart by
 * view identity in onCheckedChanged.
 */
class GeneralActivity : BaseActivity<ActivityGeneralBinding>(), CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned only in getContentViewBinding; reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityGeneralBinding

    override fun getContentViewBinding(): ActivityGeneralBinding {
        binding = ActivityGeneralBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.general_function_test))

        // A null manager yields an empty string, so the formatted subtitle still renders, just
        // without a version value.
        val version = FinancialEngine.getGeneralManager()?.checkDependencyVersion(3) ?: ""
        binding.xcScannerVersion.subtitle = getString(R.string.xcscanner_version_name, version)

        // Each handler has the (Int, View) shape the preference click listener expects, so each row
        // gets the function object that forwards to its handler.
        binding.activityGeneralBtn1.onPreferenceClickListener = SetTimeRef(this)
        binding.activityGeneralBtn2.onPreferenceClickListener = GetTimeRef(this)
        binding.activityGeneralBtn3.onPreferenceClickListener = SetTimeZoneRef(this)
        binding.activityGeneralBtn4.onPreferenceClickListener = GetTimeZoneRef(this)
        binding.notificationShadeShow.onPreferenceClickListener = NotificationShadeShowRef(this)
        binding.notificationShadeHide.onPreferenceClickListener = NotificationShadeHideRef(this)

        binding.activityGeneralBtn5.onPreferenceClickListener = DeviceRebootRef(this)
        binding.activityGeneralBtn6.onPreferenceClickListener = DeviceShutDownRef(this)
        binding.activityGeneralBtn7.onPreferenceClickListener = SetSystemPropertyRef(this)
        binding.activityGeneralBtn8.onPreferenceClickListener = GetSystemPropertyRef(this)
        binding.activityGeneralBtn9.onPreferenceClickListener = SetScreenRotationRef(this)
        binding.activityGeneralBtn10.onPreferenceClickListener = CancelScreenRotationRef(this)
        binding.activityGeneralBtn11.onPreferenceClickListener = StatusBarHideRef(this)
        binding.activityGeneralBtn12.onPreferenceClickListener = StatusBarShowRef(this)
        binding.activityGeneralBtn13.onPreferenceClickListener = BackButtonHideRef(this)
        binding.activityGeneralBtn14.onPreferenceClickListener = BackButtonShowRef(this)
        binding.activityGeneralBtn15.onPreferenceClickListener = RecentButtonHideRef(this)
        binding.activityGeneralBtn16.onPreferenceClickListener = RecentButtonShowRef(this)
        binding.activityGeneralBtn17.onPreferenceClickListener = HomeButtonHideRef(this)
        binding.activityGeneralBtn18.onPreferenceClickListener = HomeButtonShowRef(this)
        binding.activityGeneralBtn19.onPreferenceClickListener = OpenBeepRef(this)
        binding.activityGeneralBtn20.onPreferenceClickListener = CloseBeepRef(this)
        binding.showNfcLogo.onPreferenceClickListener = NfcLogoShow
        binding.hideNfcLogo.onPreferenceClickListener = NfcLogoHide

        // The dialog shows three single-choice groups and hands the chosen position of each group,
        // in the order listed, to setDeviceIndicator.
        binding.setDeviceIndicator.onPreferenceClickListener = { _, _ ->
            DialogUtil.showMultiChoiceDialog(this, getString(R.string.text_select_dialog_title),
                listOf(getString(R.string.text_select_device_indicator_type),
                    getString(R.string.text_select_brightness),
                    getString(R.string.text_select_device_indicator_status)), listOf(
                    R.array.indicator_type,
                    R.array.indicator_brightness,
                    R.array.indicator_status), DeviceIndicatorRef(this))
        }
        binding.showAllNavButton.onPreferenceClickListener = ShowAllButtonRef(this)
        binding.hideAllNavButton.onPreferenceClickListener = HideAllButtonRef(this)
        // The switch listeners are attached before the collectors below set isChecked, so any
        // state change those collectors make also runs onCheckedChanged and writes the value back
        // to MyApplication and the engine.
        binding.ledSwitch.setOnCheckedChangeListener(this)
        binding.ledBlue.setOnCheckedChangeListener(this)
        binding.ledYellow.setOnCheckedChangeListener(this)
        binding.ledGreen.setOnCheckedChangeListener(this)
        binding.ledRed.setOnCheckedChangeListener(this)

        // 使用 lifecycleScope 启动协程
        lifecycleScope.launch {
            (application as MyApplication).ledVisible.collect(LedSwitchCollector(this@GeneralActivity))
        }
        // Like the collector above, this one is cancelled when the activity's lifecycle is
        // destroyed because it runs in lifecycleScope; each emission only updates the UI switch.
        lifecycleScope.launch {
            (application as MyApplication).ledStateBlue.collect(LedBlueCollector(this@GeneralActivity))
        }
        lifecycleScope.launch {
            (application as MyApplication).ledStateYellow.collect(LedYellowCollector(this@GeneralActivity))
        }
        lifecycleScope.launch {
            (application as MyApplication).ledStateGreen.collect(LedGreenCollector(this@GeneralActivity))
        }
        lifecycleScope.launch {
            (application as MyApplication).ledStateRed.collect(LedRedCollector(this@GeneralActivity))
        }
        // Because the safe call makes the receiver nullable, toString() on a missing manager
        // produces the literal text "null" rather than an empty subtitle.
        binding.activityGeneralGetVersionEmvkernel.subtitle = FinancialEngine.getGeneralManager()?.checkDependencyVersion(0).toString()
        binding.activityGeneralGetVersionPoi.subtitle = FinancialEngine.getGeneralManager()?.checkDependencyVersion(1).toString()
        binding.activityGeneralGetVersionUart.subtitle = FinancialEngine.getGeneralManager()?.checkDependencyVersion(2).toString()
        // The listener is set before the initial value, so if the stored value differs from the
        // switch's current state the change fires onCheckedChanged and calls
        // setLowBatteryAlertEnabled with the value just read.
        binding.printLowBatteryAlert.setOnCheckedChangeListener(this)
        binding.printLowBatteryAlert.isChecked = FinancialEngine.getGeneralManager()?.isLowBatteryAlertEnabled() ?: false
        binding.printNoPaperAlert.setOnCheckedChangeListener(this)
        binding.printNoPaperAlert.isChecked = FinancialEngine.getGeneralManager()?.isPrintVoicePromptEnabled() ?: false

        // Locking asks for a duration first; unlocking below needs no input and passes 0 as the
        // time.
        binding.lockInstallButton.onPreferenceClickListener = RequestInstallPauseTimeRef(this)
        binding.unlockInstallButton.onPreferenceClickListener = InstallLockOffAction
    }

    /**
     * Builds an input dialog on the fly; the EditText is captured by the OK handler, which reads
     * it only when the button is pressed.
     */
    fun requestInstallPauseTime(viewID: Int, view: View) {
        val editPauseTime = EditText(this)
        editPauseTime.hint = getString(R.string.hint_pause_install_time)
        // The signed flag lets the keyboard accept a leading minus, so negative values reach
        // toIntOrNull and, if they parse, the engine.
        editPauseTime.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        editPauseTime.isSingleLine = true

        editPauseTime.setPadding(25, 20, 25, 20)
        AlertDialog.Builder(this)
            .setTitle(R.string.title_pause_install_time)
            .setView(editPauseTime)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val time = editPauseTime.text.toString().toIntOrNull()
                // toIntOrNull returns null for empty text, a bare "-", or a value outside Int
                // range (for example "99999999999"), and those cases show a Toast instead of
                // calling the engine.
                if (time == null) {
                    Toast.makeText(
                        this,
                        getString(R.string.invalid_pause_install_time),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    FinancialEngine.getGeneralManager()?.setAppInstallOrUpdateLocked(true, time)
                }
            }
            .show()
    }

    fun openBeep(viewID: Int, view: View) {
        // A null ret means the manager was unavailable; any non-zero ret is treated as a failure,
        // and the Toast shows either value.
        val ret = FinancialEngine.getGeneralManager()?.setBeep(true, 5000, 1000)
        if (ret == null || ret != 0) {
            Toast.makeText(applicationContext, "openBeep error: $ret", LENGTH_SHORT).show()
        }
    }

    fun closeBeep(viewID: Int, view: View) {
        val ret = FinancialEngine.getGeneralManager()?.setBeep(false, 2000, 1000)
        if (ret == null || ret != 0) {
            Toast.makeText(applicationContext, "closeBeep error: $ret", LENGTH_SHORT).show()
        }
    }

    fun onSetTime(viewID: Int, view: View) {
        // The time is a fixed epoch-millisecond literal, so every press sets the clock to the same
        // instant.
        FinancialEngine.getGeneralManager()?.setTime(1739339621251L)
    }

    /**
     * getTime() on a missing manager is turned into the text "null" by toString(), so the Toast
     * never gets a null message.
     */
    fun onGetTime(viewID: Int, view: View) {
        Toast.makeText(
            applicationContext,
            FinancialEngine.getGeneralManager()?.getTime().toString(), LENGTH_SHORT
        ).show()
    }

    fun onSetTimeZone(viewID: Int, view: View) {
        // Sets a fixed zone ID string; onGetTimeZone reads back whatever the engine reports.
        FinancialEngine.getGeneralManager()?.setTimeZone("GMT+9")
    }

    fun onGetTimeZone(viewID: Int, view: View) {
        Toast.makeText(applicationContext, FinancialEngine.getGeneralManager()?.getTimeZone(), LENGTH_SHORT).show()
    }

    fun onDeviceReboot(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.reboot()
    }

    fun onDeviceShutDown(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.shutdown()
    }

    /**
     * Writes a fixed value to a fixed property key; onGetSystemProperty reads the same key so the
     * pair can be checked together.
     */
    fun onSetSystemProperty(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()
            ?.setSystemProperty("persist.sys.volume.key", "0")
    }

    fun onGetSystemProperty(viewID: Int, view: View) {
        Toast.makeText(
            applicationContext,
            FinancialEngine.getGeneralManager()?.getSystemProperty(
                "persist.sys.volume.key"
            ), LENGTH_SHORT
        ).show()
    }

    fun onSetScreenRotation(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setScreenRotation(true)
    }

    fun onCancelScreenRotation(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setScreenRotation(false)
    }

    fun onStatusBarShow(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setStatusBar(false)
    }

    /**
     * The hide handler passes true, the same convention the navigation-bar handlers use, where
     * true hides and false shows.
     */
    fun onStatusBarHide(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setStatusBar(true)
    }

    fun onNotificationShadeShow(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setNotificationShade(true)
    }

    fun onNotificationShadeHide(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setNotificationShade(false)
    }

    fun onBackButtonShow(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setNavigationBar(1,false)
    }

    /**
     * setNavigationBar takes a button code and a hide flag; these paired handlers differ only in
     * the flag, with codes 1, 2 and 3 for single buttons and 0 in showAllButton and hideAllButton.
     */
    fun onBackButtonHide(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setNavigationBar(1,true)
    }

    fun onHomeButtonShow(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setNavigationBar(2,false)
    }

    fun onHomeButtonHide(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setNavigationBar(2,true)
    }

    fun onRecentButtonShow(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setNavigationBar(3,false)
    }

    fun onRecentButtonHide(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setNavigationBar(3,true)
    }

    fun showAllButton(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setNavigationBar(0,false)
    }

    fun hideAllButton(viewID: Int, view: View) {
        FinancialEngine.getGeneralManager()?.setNavigationBar(0,true)
    }

    /**
     * Only the branch matching buttonView runs; a switch not listed here is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView == binding.ledSwitch) {
            (application as MyApplication).setLedVisible(isChecked)
            // Application state is updated before the engine call, so the shared flows reflect the
            // new value even if the manager is null.
            FinancialEngine.getGeneralManager()?.setLedVisible(isChecked)
        } else if (buttonView == binding.ledBlue) {
            (application as MyApplication).setLedBlue(isChecked)
            // led() takes a channel code and 1 for on or 0 for off; each colour branch passes its
            // own code from 0x01 to 0x04.
            FinancialEngine.getGeneralManager()?.led(0x01,if(isChecked)1 else 0)
        } else if (buttonView == binding.ledYellow) {
            (application as MyApplication).setLedYellow(isChecked)
            FinancialEngine.getGeneralManager()?.led(0x02,if(isChecked)1 else 0)
        } else if (buttonView == binding.ledGreen) {
            (application as MyApplication).setLedGreen(isChecked)
            FinancialEngine.getGeneralManager()?.led(0x03,if(isChecked)1 else 0)
        } else if (buttonView == binding.ledRed) {
            (application as MyApplication).setLedRed(isChecked)
            FinancialEngine.getGeneralManager()?.led(0x04,if(isChecked)1 else 0)
        } else if (buttonView == binding.printLowBatteryAlert) {
            FinancialEngine.getGeneralManager()?.setLowBatteryAlertEnabled(isChecked)
        } else if (buttonView == binding.printNoPaperAlert) {
            FinancialEngine.getGeneralManager()?.setPrintVoicePromptEnabled(isChecked)
        }
    }

    /**
     * Expects at least three entries, one per dialog group, and throws IndexOutOfBoundsException
     * otherwise.
     */
    fun setDeviceIndicator(selectPositions: List<Int>) {
        val deviceId = selectPositions[0]
        // Position 0 of the third group means on; every other position means off.
        val isOn = selectPositions[2] == 0
        // Map the selected position to a brightness level
        val brightness = when (selectPositions[1]) {
            0 -> 0
            1 -> 50
            2 -> 100
            3 -> 150
            4 -> 200
            else -> 255
        }

        val ret = FinancialEngine.getGeneralManager()?.setDeviceIndicator(
            deviceId, brightness, isOn)
        // A null ret from a missing manager falls to the else branch and is shown as "code: null,
        // fail."
        val msg = when (ret) {
            0 -> "\u2705 Success."
            -10011 -> "\u274c code: $ret, feature unsupported."
            else -> "\u274c code: $ret, fail."
        }
        Toast.makeText(this, msg, LENGTH_SHORT).show()
    }
}
