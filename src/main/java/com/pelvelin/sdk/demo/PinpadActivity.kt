package com.pelvelin.sdk.demo

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.constant.DeviceConfig
import com.pelvelin.sdk.demo.databinding.ActivityPinpadBinding
import com.pelvelin.sdk.demo.util.DialogUtil
import com.pelvelin.sdk.demo.view.PinpadKeyboardDialog
import com.tordedex.financial.constant.ConstantPinpad
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.pinpad.PinpadInputCallback
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PinpadActivity : BaseActivity<ActivityPinpadBinding>() {
    /**
     * Set only inside getContentViewBinding, so that method must have run before bindClick or any
     * click handler reads this field; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pinpadBinding: ActivityPinpadBinding

    /**
     * Holds the custom keypad dialog while one is live; null means none exists, and
     * showCustomerPinpadDialog builds a new one on its next call.
     */
    private var customerPinDialog: PinpadKeyboardDialog? = null

    private val TAG = "PinpadDemo"

    /**
     * Inflates the layout once and keeps the binding in pinpadBinding, so later handlers reach the
     * same views that are shown.
     */
    override fun getContentViewBinding(): ActivityPinpadBinding {

        pinpadBinding = ActivityPinpadBinding.inflate(layoutInflater)

        return pinpadBinding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        title = resources.getString(R.string.pinpad_test)
    }

    /**
     * Leaving the screen stops any PIN entry in progress and drops the custom dialog, so no input
     * session outlives the visible activity.
     */
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause+++")
        // The safe call makes this a no-op when the engine returns no pinpad manager.
        FinancialEngine.getPinpadManager()?.cancelInputPin()

        releaseCustomerPinDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "onDestroy+++")
    }

    override fun onResume() {
        super.onResume()

        // Listeners are rebound on every resume, which also refreshes the blind-mode subtitle
        // after the activity comes back to the front.
        bindClick()
    }

    private fun bindClick() {
        pinpadBinding.btnShowDefPinpad.setOnPreferenceClickListener(::onPreferenceClick)
        pinpadBinding.btnShowCustomPinpad.setOnPreferenceClickListener(::onPreferenceClick)
        pinpadBinding.btnSwitchBlindMode.setOnPreferenceClickListener(::onPreferenceClick)
        updateSwitchBlindModeSubtitle()
        pinpadBinding.btnIsBlindModeEnable.setOnPreferenceClickListener(::onPreferenceClick)
        pinpadBinding.btnGetPinpadType.setOnPreferenceClickListener(::onPreferenceClick)
    }

    /**
     * Dispatches on v.id against the bound views; the two PIN buttons first ask for an encryption
     * mechanism, and the remaining buttons query or change the pinpad straight away and report the
     * result in a toast.
     */
    fun onPreferenceClick(viewID: Int, v: View) {

        if (v.id == pinpadBinding.btnShowDefPinpad.id) {
            // The chosen index goes to selectEncryptionMechanismResult, which fills DeviceConfig
            // and only then runs the default-keypad starter.
            DialogUtil.showSingleChoiceDialog(this,
                getString(R.string.text_select_encryption_mechanism),
                R.array.encryption_mechanism) { which ->
                selectEncryptionMechanismResult(which) { showDefPinpadDialog() }
            }
        } else if (v.id == pinpadBinding.btnShowCustomPinpad.id) {
            // Same selection flow as the default keypad, but the final step opens the custom
            // keypad dialog.
            DialogUtil.showSingleChoiceDialog(this,
                getString(R.string.text_select_encryption_mechanism),
                R.array.encryption_mechanism) { which ->
                selectEncryptionMechanismResult(which) { showCustomerPinpadDialog() }
            }
        } else if (v.id == pinpadBinding.btnSwitchBlindMode.id) {
            // -10011: the function is not supported, 0: success
            val result =
                FinancialEngine.getPinpadManager()?.switchBlindMode() ?: -10011
            // Any code other than -10011 or 0 is reported as a failed switch.
            val tips = when (result) {
                -10011 -> "❌ " + getString(R.string.text_function_not_support)
                0 -> "✅ " + getString(R.string.btn_text_pinpad_switch_blind_mode_result,
                    getString(R.string.result_success))

                else -> "❌ " + getString(R.string.btn_text_pinpad_switch_blind_mode_result,
                    getString(R.string.result_failed))
            }
            Toast.makeText(
                this,
                tips,
                Toast.LENGTH_SHORT
            ).show()
            // Refreshed whatever the switch returned, so the subtitle always reflects the mode the
            // manager reports now.
            updateSwitchBlindModeSubtitle()
        } else if (v.id == pinpadBinding.btnIsBlindModeEnable.id) {
            val mode = FinancialEngine.getPinpadManager()?.isBlindModeEnable
            // A missing manager leaves mode null, which is reported as unsupported before any mode
            // text is built.
            if (mode == null) {
                Toast.makeText(
                    this,
                    "❌ " + getString(R.string.text_function_not_support),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            Toast.makeText(
                this,
                getString(
                    R.string.string_current_pinpad_mode,
                    when (mode) {
                        // Only true maps to blind mode; false shows normal mode.
                        true ->
                            getString(R.string.pinpad_mode_blind)

                        else ->
                            getString(R.string.pinpad_mode_normal)
                    }
                ),
                Toast.LENGTH_SHORT
            ).show()
        } else if (v.id == pinpadBinding.btnGetPinpadType.id) {
            val type = FinancialEngine.getPinpadManager()?.pinpadType
            // A null type means no manager was available; a non-null value that matches neither
            // PHYSICAL nor VIRTUAL gets the "cannot get type" message instead.
            if (type != null) {
                val tips = when (type) {
                    ConstantPinpad.PinpadType.PHYSICAL.value ->
                        getString(
                            R.string.string_current_pinpad_type,
                            getString(R.string.pinpad_type_physical)
                        )

                    ConstantPinpad.PinpadType.VIRTUAL.value ->
                        getString(
                            R.string.string_current_pinpad_type,
                            getString(R.string.pinpad_type_virtual)
                        )

                    else -> getString(R.string.unsupport_get_pinpad_type)
                }
                Toast.makeText(
                    this,
                    tips,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    this,
                    "❌ " + getString(R.string.text_function_not_support),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The subtitle names the mode the switch button would move to: blind mode on gives the
     * normal-mode text, and blind mode off or no manager gives the blind-mode text.
     */
    private fun updateSwitchBlindModeSubtitle() {
        val isBlindMode = FinancialEngine.getPinpadManager()?.isBlindModeEnable ?: false
        val tips = when (isBlindMode) {
            true ->
                getString(R.string.pinpad_mode_normal)

            else ->
                getString(R.string.pinpad_mode_blind)
        }

        pinpadBinding.btnSwitchBlindMode.subtitle =
            getString(R.string.btn_text_pinpad_switch_blind_mode_summary, tips)
    }

    /**
     * Maps the mechanism index to DeviceConfig values, then shows a multi-choice dialog whose
     * answers complete DeviceConfig before executeFunction runs. selectPositions holds one chosen
     * index per list, in list order.
     */
    private fun selectEncryptionMechanismResult(
        which: Int,
        executeFunction: () -> Unit
    ) {
        // An index outside 0..4 matches no branch, so nothing is changed and executeFunction never
        // runs.
        when (which) {
            0 -> {
                DeviceConfig.encryptionMechanism = 1
                DeviceConfig.encryptionAlgorithm = 0
                DeviceConfig.pinKeyIndex = 12

                DialogUtil.showMultiChoiceDialog(
                    this,
                    getString(R.string.text_select_dialog_title),
                    listOf(
                        getString(R.string.text_select_pinblock_format_type),
                        getString(R.string.text_select_pinpad_button_sequence_type),
                        getString(R.string.text_select_pinpad_pinbypass_type)
                    ),
                    listOf(
                        R.array.tpk_tdes_pin_block_format_type_name,
                        R.array.pinpad_button_sequence_type,
                        R.array.pinpad_use_pinbypass,
                    )
                ) { selectPositions ->
                    DeviceConfig.pinFormatMode =
                        resources.getIntArray(R.array.tpk_tdes_pin_block_format_type_value)[selectPositions[0]]
                    // Position 0 gives true, position 1 gives false, and any other position also
                    // gives true. Example: selectPositions [1, 0, 0] sets pinFormatMode to entry 1
                    // of tpk_tdes_pin_block_format_type_value, sets ordered keys to true and turns
                    // bypass off.
                    DeviceConfig.isPinpadKeyOrderly = when (selectPositions[1]) {
                        0 -> true
                        1 -> false
                        else -> true
                    }

                    // Any bypass choice other than the first entry turns bypass on.
                    DeviceConfig.pinByPass = selectPositions[2] != 0

                    executeFunction.invoke()
                }
            }

            // Differs from case 0 only in the AES algorithm, key index 18 and the AES-named format
            // arrays; the value array indexed must stay in step with the name array shown.
            1 -> {
                DeviceConfig.encryptionMechanism = 1
                DeviceConfig.encryptionAlgorithm = 16
                DeviceConfig.pinKeyIndex = 18

                DialogUtil.showMultiChoiceDialog(
                    this,
                    getString(R.string.text_select_dialog_title),
                    listOf(
                        getString(R.string.text_select_pinblock_format_type),
                        getString(R.string.text_select_pinpad_button_sequence_type),
                        getString(R.string.text_select_pinpad_pinbypass_type)
                    ),
                    listOf(
                        R.array.tpk_aes_pin_block_format_type_name,
                        R.array.pinpad_button_sequence_type,
                        R.array.pinpad_use_pinbypass,
                    )
                ) { selectPositions ->
                    DeviceConfig.pinFormatMode =
                        resources.getIntArray(R.array.tpk_aes_pin_block_format_type_value)[selectPositions[0]]
                    DeviceConfig.isPinpadKeyOrderly = when (selectPositions[1]) {
                        0 -> true
                        1 -> false
                        else -> true
                    }

                    DeviceConfig.pinByPass = selectPositions[2] != 0

                    executeFunction.invoke()
                }
            }

            // Uses the same TDES format arrays as case 0, with the SM4 algorithm and key index 24.
            2 -> {
                DeviceConfig.encryptionMechanism = 1
                DeviceConfig.encryptionAlgorithm = 32
                DeviceConfig.pinKeyIndex = 24

                DialogUtil.showMultiChoiceDialog(
                    this,
                    getString(R.string.text_select_dialog_title),
                    listOf(
                        getString(R.string.text_select_pinblock_format_type),
                        getString(R.string.text_select_pinpad_button_sequence_type),
                        getString(R.string.text_select_pinpad_pinbypass_type)
                    ),
                    listOf(
                        R.array.tpk_tdes_pin_block_format_type_name,
                        R.array.pinpad_button_sequence_type,
                        R.array.pinpad_use_pinbypass,
                    )
                ) { selectPositions ->
                    DeviceConfig.pinFormatMode =
                        resources.getIntArray(R.array.tpk_tdes_pin_block_format_type_value)[selectPositions[0]]
                    DeviceConfig.isPinpadKeyOrderly = when (selectPositions[1]) {
                        0 -> true
                        1 -> false
                        else -> true
                    }

                    DeviceConfig.pinByPass = selectPositions[2] != 0

                    executeFunction.invoke()
                }
            }

            3 -> {
                DeviceConfig.encryptionMechanism = 2
                DeviceConfig.encryptionAlgorithm = 0
                DeviceConfig.pinKeyIndex = 5

                DialogUtil.showMultiChoiceDialog(
                    this,
                    getString(R.string.text_select_dialog_title),
                    listOf(
                        getString(R.string.text_select_pinblock_format_type),
                        getString(R.string.text_select_pinpad_button_sequence_type),
                        getString(R.string.text_select_pinpad_pinbypass_type)
                    ),
                    listOf(
                        R.array.tik_tdes_pin_block_format_type_name,
                        R.array.pinpad_button_sequence_type,
                        R.array.pinpad_use_pinbypass,
                    )
                ) { selectPositions ->
                    DeviceConfig.pinFormatMode =
                        resources.getIntArray(R.array.tik_tdes_pin_block_format_type_value)[selectPositions[0]]

                    DeviceConfig.isPinpadKeyOrderly = when (selectPositions[1]) {
                        0 -> true
                        1 -> false
                        else -> true
                    }

                    DeviceConfig.pinByPass = selectPositions[2] != 0

                    executeFunction.invoke()
                }
            }

            // This case has no fixed key index; an extra first list picks it, so every later
            // answer is read one position further along.
            4 -> {
                DeviceConfig.encryptionMechanism = 2
                DeviceConfig.encryptionAlgorithm = 16

                DialogUtil.showMultiChoiceDialog(
                    this,
                    getString(R.string.text_select_dialog_title),
                    listOf(
                        getString(R.string.text_select_dukpt_aes_key_bits),
                        getString(R.string.text_select_pinblock_format_type),
                        getString(R.string.text_select_pinpad_button_sequence_type),
                        getString(R.string.text_select_pinpad_pinbypass_type)
                    ),
                    listOf(
                        R.array.dukpt_aes_key_bit,
                        R.array.tik_aes_pin_block_format_type_name,
                        R.array.pinpad_button_sequence_type,
                        R.array.pinpad_use_pinbypass,
                    )
                ) { selectPositions ->
                    when (selectPositions[0]) {
                        // Key-bit positions 0, 1 and 2 give key indexes 6, 7 and 8; any other
                        // position leaves pinKeyIndex at its earlier value. Example: [2, 0, 1, 1]
                        // gives index 8, format value entry 0, unordered keys and bypass on.
                        0 -> DeviceConfig.pinKeyIndex = 6
                        1 -> DeviceConfig.pinKeyIndex = 7
                        2 -> DeviceConfig.pinKeyIndex = 8
                    }

                    DeviceConfig.pinFormatMode =
                        resources.getIntArray(R.array.tik_aes_pin_block_format_type_value)[selectPositions[1]]
                    DeviceConfig.isPinpadKeyOrderly = when (selectPositions[2]) {
                        0 -> true
                        1 -> false
                        else -> true
                    }
                    DeviceConfig.pinByPass = selectPositions[3] != 0

                    executeFunction.invoke()
                }
            }
        }
    }

    /**
     * Reuses an existing dialog; otherwise a new one is built, told whether the pinpad is
     * physical, with false when no manager exists.
     */
    private fun showCustomerPinpadDialog() {
        if (customerPinDialog == null) {
            customerPinDialog = PinpadKeyboardDialog(
                this, R.style.AlertDialogTheme,
                FinancialEngine.getPinpadManager()?.let {
                    it.pinpadType == ConstantPinpad.PinpadType.PHYSICAL.value
                } ?: run { false }
            )
        }
        // Input starts from the show listener, so the dialog is on screen and its key views exist
        // before mappingKeyView is read.
        customerPinDialog?.setOnShowListener {
            startCustmoerPinDialog()
        }

        customerPinDialog?.show()
    }

    /**
     * Builds the same parameter bundle as the default keypad and starts input, routing key events
     * and results back to customerPinDialog.
     */
    private fun startCustmoerPinDialog() {
        Log.d(TAG, "startCustmoerPinDialog+++")
        val paramsBundle = Bundle()

        // 设置密码类型
        paramsBundle.putInt("pinType", 1)
        //密码长度限制，以数组形式表示 Array{} 如:[0,4,6] 表示只能入4或6或输入0(空密码)
        paramsBundle.putByteArray("lengthLimit", byteArrayOf(0, 4, 5, 6, 7, 8, 9, 10, 11, 12))
        // 设置密码操作的超时时间
        paramsBundle.putInt("pinTimeout", 60)
        // 设置pin card-有效卡号（pan）
        paramsBundle.putString("pinCard", "6217680206725660")

        // These values come from DeviceConfig, which selectEncryptionMechanismResult fills just
        // before this runs, so the keypad uses the options picked moments earlier.
        paramsBundle.putInt("pinKeyMode", DeviceConfig.encryptionMechanism)
        paramsBundle.putInt("pinKeyAlgorithm", DeviceConfig.encryptionAlgorithm)
        paramsBundle.putInt("pinKeyId", DeviceConfig.pinKeyIndex)
        paramsBundle.putInt("pinBlockFormat", DeviceConfig.pinFormatMode)
        paramsBundle.putBoolean("isOrder", DeviceConfig.isPinpadKeyOrderly)

        // Both bypass flags always take the single pinByPass setting.
        if (DeviceConfig.pinByPass) {
            paramsBundle.putBoolean("pinBypass", true)
            paramsBundle.putBoolean("pinBypassAllType", true)
        } else {
            paramsBundle.putBoolean("pinBypass", false)
            paramsBundle.putBoolean("pinBypassAllType", false)
        }

        // With no manager, nothing starts and the dialog stays open with no input session.
        FinancialEngine.getPinpadManager()?.let {
            val customKeyViewMap: Map<String, View>? =
                if (it.pinpadType == ConstantPinpad.PinpadType.PHYSICAL.value) {
                    // If using the Custom Physical Keyboard, make this argument is null.
                    null
                } else {
                    // If using the Custom Virtual Keyboard, make this argument is as follows.
                    // Map the view of the keyboard keys over.
                    customerPinDialog?.mappingKeyView()
                }

            // This overload takes the key view map, so virtual keypad input is drawn on the
            // dialog's own views.
            it.startInputPin(paramsBundle, customKeyViewMap, object : PinpadInputCallback {
                override fun onInput(len: Int, key: Int) {
                    // Forwards the entered length and key to the dialog so it can update its
                    // display.
                    customerPinDialog?.onInput(len, key)
                }

                // Only the KSN is logged; the PIN block is not kept, and the dialog closes.
                override fun onPinSuccess(
                    verifyResult: Int,
                    pinBlock: ByteArray?,
                    ksn: String?
                ) {
                    Log.d(TAG, "[Demo-CUSTOMER]onPinSuccess:: ksn=" + ksn)
                    releaseCustomerPinDialog()
                }

                // The toast is guarded so a failure to show it is only logged; the dialog is still
                // released and input cancelled afterwards.
                override fun onPinError(verifyResult: Int, pinTryCntOut: Int) {
                    try {
                        Toast.makeText(
                            applicationContext,
                            "errorCode =$verifyResult",
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.d(
                            TAG,
                            "[Demo-CUSTOMER]onPinError:: code=$verifyResult"
                        )
                    } catch (e: Exception) {
                        Log.e(TAG, "show custom dialog the error tips failed, ex=$e")
                    }
                    releaseCustomerPinDialog()
                    FinancialEngine.getPinpadManager()?.cancelInputPin()
                }

                // Runs in lifecycleScope, so the restart is dropped if the activity is destroyed
                // first. The old dialog is released, and 100 ms later a new one is built, which
                // reads the pinpad type again and starts input again from its show listener.
                override fun onScreenRotation() {
                    Log.d(TAG, "[Demo-CUSTOMER]onScreenRotation")
                    lifecycleScope.launch {
                        Log.e(TAG,"Start customer pinpad again after rotation.")

                        releaseCustomerPinDialog()
                        delay(100)
                        showCustomerPinpadDialog()
                    }

                }
            })
        }
    }

    /**
     * Clearing the field makes the next showCustomerPinpadDialog build a fresh dialog instead of
     * reshowing a dismissed one.
     */
    private fun releaseCustomerPinDialog(){
        customerPinDialog?.dismiss()
        customerPinDialog = null
    }

    /**
     * Starts PIN entry on the engine's built-in keypad with the same parameters as the custom
     * flow; this overload takes no key view map and no dialog is involved.
     */
    private fun showDefPinpadDialog() {
        val paramsBundle = Bundle()
        // 设置密码类型
        paramsBundle.putInt("pinType", 1)
        //密码长度限制，以数组形式表示 Array{} 如:[0,4,6] 表示只能入4或6或输入0(空密码)
        paramsBundle.putByteArray("lengthLimit", byteArrayOf(0, 4, 5, 6, 7, 8, 9, 10, 11, 12))
        // 设置密码操作的超时时间
        paramsBundle.putInt("pinTimeout", 60)
        // 设置pin card-有效卡号（pan）
        paramsBundle.putString("pinCard", "6217680206725660")

        paramsBundle.putInt("pinKeyMode", DeviceConfig.encryptionMechanism)
        paramsBundle.putInt("pinKeyAlgorithm", DeviceConfig.encryptionAlgorithm)
        paramsBundle.putInt("pinKeyId", DeviceConfig.pinKeyIndex)
        paramsBundle.putInt("pinBlockFormat", DeviceConfig.pinFormatMode)
        paramsBundle.putBoolean("isOrder", DeviceConfig.isPinpadKeyOrderly)

        if (DeviceConfig.pinByPass) {
            paramsBundle.putBoolean("pinBypass", true)
            paramsBundle.putBoolean("pinBypassAllType", true)
        } else {
            paramsBundle.putBoolean("pinBypass", false)
            paramsBundle.putBoolean("pinBypassAllType", false)
        }

        // With no manager, the call is skipped and no feedback is shown.
        val pinpadManager = FinancialEngine.getPinpadManager()
        pinpadManager?.startInputPin(paramsBundle, object : PinpadInputCallback {
            override fun onInput(len: Int, key: Int) {
                // Only the length is logged; the key value is not used here.
                Log.d(TAG, "len=$len")
            }

            // The default pinpad is the device's own screen, so the result is shown here.
            override fun onPinSuccess(verifyResult: Int, pinBlock: ByteArray?, ksn: String?) {
                Log.d(TAG, "ksn=" + ksn)
                val block = pinBlock?.let { HexUtil.toHexString(it) }
                Toast.makeText(applicationContext, "pinBlock =$block, ksn =$ksn", Toast.LENGTH_SHORT)
                    .show()
            }

            // After the error toast, the input session is cancelled explicitly, and that cancel
            // runs even if the toast throws.
            override fun onPinError(verifyResult: Int, pinTryCntOut: Int) {
                try {
                    Toast.makeText(applicationContext, "errorCode =$verifyResult", Toast.LENGTH_SHORT)
                        .show()
                    Log.d(TAG, "[Demo-CUSTOMER]onPinError:: code=$verifyResult")
                } catch (e: Exception) {
                    Log.e(TAG, "show default dialog the error tips failed, ex=$e")
                }
                FinancialEngine.getPinpadManager()?.cancelInputPin()
            }

            // Calls this method again, so a new input session starts with the same DeviceConfig
            // values.
            override fun onScreenRotation() {
                Log.d(TAG, "[Demo-DEF]onScreenRotation")
                showDefPinpadDialog()
            }
        })
    }
}
