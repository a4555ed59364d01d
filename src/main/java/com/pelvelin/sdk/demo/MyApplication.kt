/*
 * Keeps app-wide demo state: an in-memory device list keyed by address, and five LED flags exposed
 * as read-only StateFlows. onCreate starts FinancialEngine initialisation and seeds each LED flow
 * from preferences. After that, the set methods update a flow and then persist its value, so the
 * value is read back on the next launch.
 */
package com.pelvelin.sdk.demo

import android.app.Application
import android.util.Log
import android.widget.Toast
import com.pelvelin.sdk.demo.model.DeviceData
import com.pelvelin.sdk.demo.util.PreferenceUtils
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.mainThread
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class MyApplication : Application() {
    private val _devices = mutableListOf<DeviceData>()

    private val _ledVisible = MutableStateFlow(false)
    val ledVisible: StateFlow<Boolean> = _ledVisible

    private val _ledStateBlue = MutableStateFlow(false)
    val ledStateBlue: StateFlow<Boolean> = _ledStateBlue

    private val _ledStateYellow = MutableStateFlow(false)
    val ledStateYellow: StateFlow<Boolean> = _ledStateYellow

    private val _ledStateGreen = MutableStateFlow(false)
    val ledStateGreen: StateFlow<Boolean> = _ledStateGreen

    private val _ledStateRed = MutableStateFlow(false)
    val ledStateRed: StateFlow<Boolean> = _ledStateRed

    override fun onCreate() {
        super.onCreate()

        // Status 0 means success; otherwise the status and message are shown, e.g. status 5 gives
        // 'Failed, 5: ' followed by the message.
        FinancialEngine.init(this) { status, message ->
            mainThread {
                val msg = if (status == 0) {
                    "Init success"
                } else {
                    "Failed, $status: $message"
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
        }

        // Each flow starts at false, and the saved values overwrite that here so observers see the
        // last persisted state.
        _ledVisible.value = PreferenceUtils.getLedVisible(applicationContext)
        _ledStateBlue.value = PreferenceUtils.getLedBlue(applicationContext)
        _ledStateYellow.value = PreferenceUtils.getLedYellow(applicationContext)
        _ledStateGreen.value = PreferenceUtils.getLedGreen(applicationContext)
        _ledStateRed.value = PreferenceUtils.getLedRed(applicationContext)
    }

    fun addDevice(device: DeviceData) {
        // Matching on address replaces in place: with devices at addresses x and y, adding another
        // y keeps the size at 2 and leaves y at index 1.
        val index = _devices.indexOfFirst { it.address == device.address }
        if (index >= 0) {
            Log.d("EcrDevices", "replace new device")
            _devices[index] = device
        } else {
            _devices.add(device)
        }
    }

    fun clearAllDevices() {
        _devices.clear()
    }

    fun getDevicesList(): List<DeviceData> {
        // Returns a copy, so later adds or clears don't change a list a caller already holds.
        return _devices.toList()
    }

    fun setLedVisible(checked: Boolean) {
        // The flow is set first so observers react at once, then the value is persisted for
        // onCreate to reload.
        _ledVisible.value = checked
        PreferenceUtils.putLedVisible(applicationContext, checked)
    }

    fun setLedBlue(checked: Boolean) {
        _ledStateBlue.value = checked
        PreferenceUtils.putLedBlue(applicationContext, checked)
    }

    fun setLedYellow(checked: Boolean) {
        _ledStateYellow.value = checked
        PreferenceUtils.putLedYellow(applicationContext, checked)
    }

    fun setLedGreen(checked: Boolean) {
        _ledStateGreen.value = checked
        PreferenceUtils.putLedGreen(applicationContext, checked)
    }

    fun setLedRed(checked: Boolean) {
        _ledStateRed.value = checked
        PreferenceUtils.putLedRed(applicationContext, checked)
    }
}
