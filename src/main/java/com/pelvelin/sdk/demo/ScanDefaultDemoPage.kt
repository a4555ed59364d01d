/*
 * Drives a barcode scanner through FinancialEngine.scannerManager from a demo screen: it opens a
 * rear camera, front camera or scanner source, toggles which barcode formats decode, and starts
 * scans. Radio choices go through open(), which closes the previous source only on a type change
 * and enables the start button once the connection succeeds. Decoded results come back through a
 * registered callback and are posted to a Handler, so appendMsg runs on the handler's thread. All
 * status text accumulates in one buffer that resets past a size threshold and scrolls the result
 * view to its end.
 */
package com.pelvelin.sdk.demo

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.CheckBox
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityScanDefaultDemoBinding
import com.tordedex.financial.constant.ConstantScanner
import com.tordedex.financial.constant.ConstantScanner.BarcodeFormat
import com.tordedex.financial.constant.ConstantScanner.ONE_DIMENSIONAL_BARCODES
import com.tordedex.financial.constant.ConstantScanner.ScannerCameraType
import com.tordedex.financial.constant.ConstantScanner.TWO_DIMENSIONAL_BARCODES
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.scanner.IConnectionStatusListener

class ScanDefaultDemoPage : BaseActivity<ActivityScanDefaultDemoBinding>() {

    /**
     * Set only as a side effect of getContentViewBinding, so it must not be touched before that
     * function has run.
     */
    private lateinit var binding: ActivityScanDefaultDemoBinding

    /**
     * Null until the first open(); compared in open() to decide whether the old source must be
     * closed first.
     */
    private var currentCameraType: ScannerCameraType? = null

    private val checkBoxes = mutableListOf<CheckBox>()
    /**
     * Keyed by the CheckBox instance itself; filled together with checkBoxes so every box has
     * exactly one format.
     */
    private val barcodeFormatMap = mutableMapOf<CheckBox, BarcodeFormat>()

    private var testResultStr: StringBuilder = StringBuilder()

    companion object {
        // Used both as the scanner's success return code and as the Handler message type for scan
        // results.
        private const val SUCCESS = 0

        // 日志
        private const val TEST_RESULT_THRESHOLD = 1000
    }

    /**
     * Every read inflates a new binding and overwrites the binding field with it.
     */
    override fun getContentViewBinding(): ActivityScanDefaultDemoBinding =
        ActivityScanDefaultDemoBinding.inflate(layoutInflater).also { binding = it }

    override fun onCreateView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.txt_scan_default_preview))
        initView()
        setupListener()
    }

    private fun initView() {
        testResultStr.clear()
        binding.tvResult.movementMethod = ScrollingMovementMethod.getInstance()
        addBarcodeBoxes()

        // Checked before setupListener registers the radio listener, so no change event fires
        // here; open() is therefore called directly below.
        binding.camBack.isChecked = true
        binding.camFront.isChecked = false
        binding.escanner.isChecked = false
        open(ScannerCameraType.CAMERA_REAR)
    }

    @SuppressLint("SetTextI18n")
    private fun setupListener() {
        // Switching away from the scanner shows the AF controls again, since only camera sources
        // use setAFModeEnable.
        binding.chooseCamLayout.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {

                binding.camBack.id -> {
                    binding.layoutAfControl.visibility = View.VISIBLE
                    open(ScannerCameraType.CAMERA_REAR)
                }

                binding.camFront.id -> {
                    binding.layoutAfControl.visibility = View.VISIBLE
                    open(ScannerCameraType.CAMERA_FRONT)
                }

                binding.escanner.id -> {
                    binding.layoutAfControl.visibility = View.GONE
                    open(ScannerCameraType.SCANNER)
                }
            }
        }

        // A null scannerManager makes isBarcodeEnabled compare unequal to true, so every format is
        // reported as disabled.
        binding.btnBarcodeEnableInfo.setOnClickListener {
            val stringBuilder = StringBuilder()
            BarcodeFormat.entries.forEach {
                stringBuilder.append(
                    "\n${it.name}: ${
                        if (FinancialEngine.scannerManager?.isBarcodeEnabled(it) == true) getString(
                            R.string.btn_text_code_switches_enable
                        ) else getString(R.string.btn_text_code_switches_disable)
                    }"
                )
            }
            appendMsg(getString(R.string.btn_text_get_barcode_enable_info) + " : $stringBuilder")
        }

        binding.btnAllbarcodeEnable.setOnClickListener {
            val result = FinancialEngine.scannerManager?.setBarcodeEnable(true)
            // With no scannerManager the result is null, which is not SUCCESS, so the message
            // reads "failed null".
            if (result != SUCCESS) {
                appendMsg(getString(R.string.btn_text_enable_all_barcode) + " : failed $result")
            }
        }

        binding.btnAllbarcodeDisenable.setOnClickListener {
            val result = FinancialEngine.scannerManager?.setBarcodeEnable(false)
            if (result != SUCCESS) {
                appendMsg(getString(R.string.btn_text_disable_all_barcode) + " : failed $result")
            }
        }

        binding.btnOneEnable.setOnClickListener {
            // Disables every format first so that only the one-dimensional list stays on; only the
            // second call's result is checked.
            FinancialEngine.scannerManager?.setBarcodeEnable(false)
            val result = FinancialEngine.scannerManager?.setBarcodeEnable(
                ONE_DIMENSIONAL_BARCODES.toList(),
                true
            )
            if (result != SUCCESS) {
                appendMsg(getString(R.string.btn_text_only_enable_one_dimensional_code) + " : failed $result")
            }
        }

        binding.btnTwoEnable.setOnClickListener {
            FinancialEngine.scannerManager?.setBarcodeEnable(false)
            val result = FinancialEngine.scannerManager?.setBarcodeEnable(
                TWO_DIMENSIONAL_BARCODES.toList(),
                true
            )
            if (result != SUCCESS) {
                appendMsg(getString(R.string.btn_text_only_enable_qr_code) + " : failed $result")
            }
        }

        // An empty selection still passes an empty list to setBarcodeEnable.
        binding.btnEnableBarcode.setOnClickListener {
            val selectedFormats = getSelectedBarcodeFormats()
            val result = FinancialEngine.scannerManager?.setBarcodeEnable(selectedFormats, true)
            if (result != SUCCESS) {
                appendMsg(getString(R.string.btn_text_code_switches_enable) + " : failed $result")
            }
        }

        binding.btnDisableBarcode.setOnClickListener {
            val selectedFormats = getSelectedBarcodeFormats()
            val result = FinancialEngine.scannerManager?.setBarcodeEnable(selectedFormats, false)
            if (result != SUCCESS) {
                appendMsg(getString(R.string.btn_text_code_switches_disable) + " : failed $result")
            }
        }

        binding.btnStartScan.setOnClickListener {
            // 设置AF模式
            if (currentCameraType != ScannerCameraType.SCANNER) {
                val isFixed = binding.closeAfMode.isChecked
                // Blank, non-numeric or negative input all become 0, e.g. " 30 " gives 30, "abc"
                // gives 0, "-5" gives 0.
                val fixedDist = binding.fixDistance.text.toString().trim().toIntOrNull()?.coerceAtLeast(0) ?: 0
                // AF is enabled only when the fixed-focus box is unchecked; the distance is passed
                // either way.
                FinancialEngine.scannerManager?.setAFModeEnable(!isFixed, fixedDist)
            }

            // 开始扫码
            val result = FinancialEngine.scannerManager?.startScan()
            if (result != SUCCESS) {
                appendMsg(getString(R.string.btn_txt_start_decoding) + " : failed $result")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued scan results before the scanner is closed so none reach a destroyed view.
        handler.removeCallbacksAndMessages(null)
        FinancialEngine.scannerManager?.close()
    }

    private fun open(cameraType: ScannerCameraType) {
        // Reopening the same type skips close(), so only a real switch of source tears down the
        // previous connection and disables scanning meanwhile.
        if (currentCameraType != null && currentCameraType != cameraType) {
            binding.btnStartScan.isEnabled = false
            FinancialEngine.scannerManager?.close()
        }
        currentCameraType = cameraType

        FinancialEngine.scannerManager?.open(cameraType, object : IConnectionStatusListener {
            override fun onConnected() {
                appendMsg(getString(R.string.text_scanner_sdk_init_success))
                // The start button stays disabled from a switch or failure until this callback
                // confirms a connection.
                binding.btnStartScan.isEnabled = true
                // The result callback is registered again on every successful connection.
                registerResultCallback()
            }

            override fun onError(errorCode: Int, message: String?) {
                appendMsg(getString(R.string.text_scanner_sdk_init_fail) + " : $errorCode $message")
                binding.btnStartScan.isEnabled = false
            }

            override fun onDisconnected() {
                appendMsg(getString(R.string.text_scanner_sdk_init_fail) + " : " + getString(R.string.text_scanner_sdk_disconnect))
                binding.btnStartScan.isEnabled = false
            }
        })
    }

    private fun registerResultCallback() {
        val result = FinancialEngine.scannerManager?.registerResultCallback { codeType, data ->
            val msg = Message.obtain().apply {
                what = SUCCESS
                obj = "$codeType - $data"
            }
            handler.sendMessage(msg)
        }
        if (result != SUCCESS) {
            appendMsg(getString(R.string.text_scanner_register_callback) + " : failed $result")
        }
    }

    private fun addBarcodeBoxes() {
        checkBoxes.clear()
        barcodeFormatMap.clear()

        // Boxes appear in BarcodeFormat.entries order, which getSelectedBarcodeFormats keeps.
        BarcodeFormat.entries.forEach { barcodeFormat ->
            val checkBox = CheckBox(this).apply { text = barcodeFormat.name }

            binding.checkboxContainer.addView(checkBox)
            checkBoxes.add(checkBox)

            barcodeFormatMap[checkBox] = barcodeFormat
        }
    }

    /**
     * Walks the boxes in display order and maps each checked one to its format; nothing checked
     * yields an empty list.
     */
    private fun getSelectedBarcodeFormats(): List<BarcodeFormat> {
        val selectedFormats = mutableListOf<BarcodeFormat>()
        for (checkBox in checkBoxes) {
            if (checkBox.isChecked) {
                barcodeFormatMap[checkBox]?.let { selectedFormats.add(it) }
            }
        }
        return selectedFormats
    }

    private fun appendMsg(msg: String) {
        // The buffer is cleared before appending once it reaches 1000 characters, e.g. at 1003
        // characters the next message starts a fresh log, so the limit can be exceeded by one
        // message.
        if (testResultStr.length >= TEST_RESULT_THRESHOLD) {
            testResultStr.clear()
        }
        testResultStr.append("\n$msg\n")
        binding.tvResult.text = testResultStr.toString()
        scrollResultToBottom()
    }

    private fun scrollResultToBottom() {
        val layout = binding.tvResult.layout
        // The layout is null before the view's first layout pass, in which case no scroll happens.
        if (layout != null) {
            // getLineTop(lineCount) is the pixel bottom of the last line; for 1200 px of text in a
            // 400 px view this scrolls to 800, and short text gives a non-positive value and no
            // scroll.
            val scrollAmount = layout.getLineTop(binding.tvResult.lineCount) - binding.tvResult.height
            if (scrollAmount > 0) {
                binding.tvResult.scrollTo(0, scrollAmount)
            }
        }
    }

    /**
     * Created during construction, so it binds to the thread creating the activity and runs
     * appendMsg there.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Ignores results arriving while the activity is finishing or already destroyed.
                SUCCESS -> if (!isFinishing && !isDestroyed) {
                    (msg.obj as String).let { appendMsg("${getString(R.string.text_scanner_scan_result)} : $it") }
                }
            }
        }
    }

}
