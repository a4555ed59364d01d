/*
 * Serves as the demo's main menu: each preference row in the inflated layout gets a click handler
 * that opens one test screen. The transaction row takes a longer path. A single-choice dialog
 * picks an encryption mechanism, and selectEncryptionMechanismResult writes key settings into the
 * shared DeviceConfig object. It then opens a multi-choice dialog whose callback writes PIN-entry
 * settings and only then calls startTransaction. Because DeviceConfig fields are assigned rather
 * than reset, values from an earlier run remain unless a branch overwrites them.
 */
package com.pelvelin.sdk.demo

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.constant.DeviceConfig
import com.pelvelin.sdk.demo.databinding.ActivityMainBinding
import com.pelvelin.sdk.demo.test.TimingTestActivity
import com.pelvelin.sdk.demo.util.DialogUtil

class MainActivity : BaseActivity<ActivityMainBinding>(){
    /**
     * Assigned only inside getContentViewBinding, so any use in onCreateView depends on that
     * method having already run, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding
    override fun getContentViewBinding(): ActivityMainBinding {
        // The same instance is both kept here and returned to the base class, so the fields wired
        // below belong to the view the base class displays.
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        val title: String = resources.getString(R.string.app_name)
        setTitle(title)
        setVersionVisible(View.VISIBLE)

        // Each method reference must match the listener's (Int, View) signature, which is why
        // every handler below takes viewID and view even though none of them reads either one.
        binding.cardReader.setOnPreferenceClickListener ( this::testCardReader)
        binding.btnSecurity.setOnPreferenceClickListener ( this::injectKey)
        binding.btnGeneral.setOnPreferenceClickListener ( this::testGeneral)
        binding.btnPinpad.setOnPreferenceClickListener ( this::testPinpad)
        binding.btnCamera.setOnPreferenceClickListener ( this::testCameraScanner)
        binding.btnEmv.setOnPreferenceClickListener ( this::testEmv)
        binding.btnPrint.setOnPreferenceClickListener ( this::testPrint)
        binding.btnEcr.setOnPreferenceClickListener(this::testEcr)
        binding.btnTransaction.setOnPreferenceClickListener(this::testTransaction)
        binding.btnExecutionTimeTest.setOnPreferenceClickListener (this::testExecutionTime)
    }

    /**
     * Every handler from here to testExecutionTime just starts a screen with an explicit Intent
     * and returns; nothing is passed through extras.
     */
    fun testCardReader(viewID: Int, view: View) {
        startActivity(Intent(this, CardReaderActivity::class.java))
    }

    fun testGeneral(viewID: Int, view: View) {
        startActivity(Intent(this, GeneralActivity::class.java))
    }

    fun injectKey(viewID: Int, view: View) {
        startActivity(Intent(this, SecurityActivity::class.java))
    }

    fun testCameraScanner(viewID: Int, view: View) {
        startActivity(Intent(this, ScanActivityMain::class.java))
    }

    fun testEmv(viewID: Int, view: View) {
        startActivity(Intent(this, EmvActivity::class.java))
    }

    fun testPrint(viewID: Int, view: View) {
        startActivity(Intent(this, PrinterActivity::class.java))
    }

    fun testPinpad(viewID: Int, view: View) {
        startActivity(Intent(this, PinpadActivity::class.java))
    }

    fun testEcr(viewID: Int, view: View) {
        startActivity(Intent(this, EcrActivity::class.java))
    }

    /**
     * The dialog returns the chosen position in R.array.encryption_mechanism, so the order of that
     * array must match the branch numbers in selectEncryptionMechanismResult.
     */
    fun testTransaction(viewID: Int, view: View) {
        DialogUtil.showSingleChoiceDialog(
            this,
            getString(R.string.text_select_encryption_mechanism),
            R.array.encryption_mechanism, this::selectEncryptionMechanismResult
        )
    }

    fun testExecutionTime(viewID: Int, view: View) {
        startActivity(Intent(this, TimingTestActivity::class.java))
    }

    /**
     * Positions 0 to 4 are the only handled values; any other position matches no branch, so
     * nothing is written and no transaction starts. Each branch writes mechanism, algorithm and,
     * except branch 4, the key index before showing the second dialog. The second dialog's
     * callback finishes the configuration and is the only place startTransaction is called, so
     * cancelling that dialog leaves a partly updated DeviceConfig.
     */
    private fun selectEncryptionMechanismResult(mechanisms: Int) {
        when (mechanisms) {
            0 -> {
                //MK/SK-TDES
                DeviceConfig.encryptionMechanism = 1
                DeviceConfig.encryptionAlgorithm = 0
                DeviceConfig.pinKeyIndex = 12
                // The titles list and the array-resource list are paired by position, and
                // selectPositions in the callback follows that same order: format, button
                // sequence, bypass.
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
                        R.array.pinpad_use_pinbypass
                    )
                ) { selectPositions: List<Int> ->
                    DeviceConfig.pinFormatMode = resources.getIntArray(R.array.tpk_tdes_pin_block_format_type_value)[selectPositions[0]]
                    // Only position 1 makes the pinpad keys non-orderly; position 0 or any other
                    // value sets isPinpadKeyOrderly to true.
                    when (selectPositions[1]) {
                        1 -> {
                            DeviceConfig.isPinpadKeyOrderly = false
                        }
                        else -> {
                            DeviceConfig.isPinpadKeyOrderly = true
                        }
                    }
                    // Position 0 in pinpad_use_pinbypass means no bypass; every other position
                    // turns bypass on.
                    DeviceConfig.isPinByPass = selectPositions[2] != 0
                    startTransaction()
                }
            }
            // Same flow as branch 0 with a different algorithm and key index, and the PIN-block
            // format name and value arrays are the AES pair rather than the TDES pair.
            1 -> {
                //MK/SK-AES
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
                        R.array.pinpad_use_pinbypass
                    )
                ) { selectPositions: List<Int> ->
                    DeviceConfig.pinFormatMode = resources.getIntArray(R.array.tpk_aes_pin_block_format_type_value)[selectPositions[0]]
                    when (selectPositions[1]) {
                        1 -> {
                            DeviceConfig.isPinpadKeyOrderly = false
                        }
                        else -> {
                            DeviceConfig.isPinpadKeyOrderly = true
                        }
                    }
                    DeviceConfig.isPinByPass = selectPositions[2] != 0
                    startTransaction()
                }
            }
            // Mechanism 1 again, with its own algorithm and key index; the format choice reads the
            // same tpk_tdes name and value arrays as branch 0.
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
                        R.array.pinpad_use_pinbypass
                    )
                ) { selectPositions: List<Int> ->
                    DeviceConfig.pinFormatMode = resources.getIntArray(R.array.tpk_tdes_pin_block_format_type_value)[selectPositions[0]]
                    when (selectPositions[1]) {
                        1 -> {
                            DeviceConfig.isPinpadKeyOrderly = false
                        }
                        else -> {
                            DeviceConfig.isPinpadKeyOrderly = true
                        }
                    }
                    DeviceConfig.isPinByPass = selectPositions[2] != 0
                    startTransaction()
                }
            }
            // The mechanism changes to 2 here, and the format arrays switch to the tik_tdes pair;
            // the rest of the callback matches the earlier branches.
            3 -> {
                //TIK-TDES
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
                        R.array.pinpad_use_pinbypass
                    )
                ) { selectPositions: List<Int> ->
                    DeviceConfig.pinFormatMode = resources.getIntArray(R.array.tik_tdes_pin_block_format_type_value)[selectPositions[0]]
                    when (selectPositions[1]) {
                        1 -> {
                            DeviceConfig.isPinpadKeyOrderly = false
                        }
                        else -> {
                            DeviceConfig.isPinpadKeyOrderly = true
                        }
                    }
                    DeviceConfig.isPinByPass = selectPositions[2] != 0
                    startTransaction()
                }
            }
            // This branch adds a fourth question in front, so every later index in the callback is
            // shifted by one compared with the other branches. pinKeyIndex is not set before the
            // dialog and is chosen inside the callback instead.
            4 -> {
                //TIK-AES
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
                        R.array.pinpad_use_pinbypass
                    )
                ) { selectPositions: List<Int> ->
                    // The first choice selects the key index
                    when (selectPositions[0]) {
                        0 -> {
                            DeviceConfig.pinKeyIndex = 6
                        }
                        1 -> {
                            DeviceConfig.pinKeyIndex = 7
                        }
                        2 -> {
                            DeviceConfig.pinKeyIndex = 8
                        }
                    }
                    // Index 1, not 0, because position 0 is now the key-bit choice; using 0 would
                    // read the format value with the key-bit position.
                    DeviceConfig.pinFormatMode = resources.getIntArray(R.array.tik_aes_pin_block_format_type_value)[selectPositions[1]]
                    when (selectPositions[2]) {
                        1 -> {
                            DeviceConfig.isPinpadKeyOrderly = false
                        }
                        else -> {
                            DeviceConfig.isPinpadKeyOrderly = true
                        }
                    }
                    // Index 3 is the bypass question in this four-item layout; the same rule
                    // applies as above, where position 0 means bypass off.
                    DeviceConfig.isPinByPass = selectPositions[3] != 0
                    startTransaction()
                }
            }
        }
    }

    private fun startTransaction() {
        // Called only after every DeviceConfig field for the chosen mechanism has been written, so
        // the new screen starts with the full selection already stored.
        startActivity(Intent(this, TransActivity::class.java))
    }
}
