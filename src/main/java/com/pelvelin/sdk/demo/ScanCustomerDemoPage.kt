/*
 * Custom scan demo: the scanner's camera preview runs in a PreviewTextureView of this page, with
 * the options ScanCustomerDemoSettingPage sends as the SCANNER_DATA extra (camera, light, AF and
 * fixed distance, zoom, a sound per scan, single or continuous scan with an interval). The preview
 * starts once the scanner is connected and the texture is available; decoding starts with it. A
 * single scan stops decoding after the first code and the single-scan button decodes once more; a
 * continuous scan goes on, pausing scanInterval ms after each code. The flash button switches the
 * light and the settings button changes AF and zoom while the preview runs. Codes are listed with
 * their count.
 */
package com.pelvelin.sdk.demo

import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.data.ScannerSettingData
import com.pelvelin.sdk.demo.databinding.ActivityScanCustomerDemoBinding
import com.pelvelin.sdk.demo.databinding.DialogScanModeSettingBinding
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.scanner.ICamScanInitStatusListener
import com.tordedex.financial.scanner.IConnectionStatusListener

class ScanCustomerDemoPage : BaseActivity<ActivityScanCustomerDemoBinding>() {

    companion object {
        /**
         * startScan, startDecoding, switchLight and setZoom return codes are compared with this. A
         * null result, when there is no scanner manager, never equals it.
         */
        private const val SUCCESS = 0
    }

    private lateinit var binding: ActivityScanCustomerDemoBinding
    private lateinit var settings: ScannerSettingData

    /**
     * startPreview needs both connected and previewTexture. It is called from onConnected and from
     * onSurfaceTextureAvailable, so whichever of the two events comes second starts the preview.
     * previewStarted stops a second start.
     */
    private var connected = false
    private var previewTexture: SurfaceTexture? = null
    private var previewStarted = false
    /**
     * False while decoding is stopped, so codes the scanner sent before the stop are dropped.
     */
    private var decoding = false
    /**
     * Flipped only when switchLight returns SUCCESS, so the icon follows the last toggle that
     * worked.
     */
    private var lightOn = false
    private var afEnable = true
    private var afFixDistance = 0
    private var zoomLevel = 1f

    /**
     * total and results build up for the whole life of the page and are never cleared.
     */
    private var total = 0
    private val results = StringBuilder()
    private var soundPool: SoundPool? = null
    /**
     * Stays 0 and soundPool stays null unless successNotification is set, and then the play call
     * in onScanResult is skipped. SoundPool loads in the background, so a code decoded before
     * loading ends may make no sound.
     */
    private var beepId = 0
    /**
     * Holds only the delayed decoding restart. stopPreview clears it so no restart runs after the
     * preview stops.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getContentViewBinding(): ActivityScanCustomerDemoBinding {
        binding = ActivityScanCustomerDemoBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.txt_custom_preview_page))
        // Falls back to a default ScannerSettingData when the extra is missing.
        settings = intent.getParcelableExtra("SCANNER_DATA") ?: ScannerSettingData()
        // The setting stores "AF closed", so it is inverted here.
        afEnable = !settings.closeAFMode
        afFixDistance = settings.afFixDistance
        zoomLevel = settings.zoomLevel
        if (settings.successNotification) {
            soundPool = SoundPool.Builder().setMaxStreams(1).build().also { beepId = it.load(this, R.raw.beep_100ms, 1) }
        }

        // The single-scan button exists only for single scan. In continuous mode decoding restarts
        // by itself.
        binding.btnSingleScan.visibility = if (settings.continueEnable) View.GONE else View.VISIBLE
        binding.tvTotal.text = getString(R.string.scan_text_total_size, total)
        binding.btnBack.setOnClickListener { finish() }
        binding.btnFlash.setOnClickListener { switchLight() }
        binding.btnSettings.setOnClickListener { showModeSettingDialog() }
        binding.btnSingleScan.setOnClickListener { startDecoding() }

        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                previewTexture = surface
                startPreview()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            // The preview is stopped before the texture is dropped, and returning true lets the
            // TextureView release it.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                stopPreview()
                previewTexture = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }

        // If there is no scanner manager nothing is opened, connected stays false, and the preview
        // never starts.
        FinancialEngine.getScannerManager()?.open(settings.cameraType, object : IConnectionStatusListener {
            override fun onConnected() {
                connected = true
                // The result callback, AF and zoom are set before startPreview, so the first
                // frames already use them.
                FinancialEngine.getScannerManager()?.registerResultCallback { sym, barcode -> onScanResult(sym, barcode) }
                FinancialEngine.getScannerManager()?.setAFModeEnable(afEnable, afFixDistance)
                FinancialEngine.getScannerManager()?.setZoom(zoomLevel)
                startPreview()
            }

            override fun onError(error: Int, msg: String?) {
                connected = false
                toast("${getString(R.string.text_scanner_sdk_init_fail)} : $error $msg")
            }

            // Only the flags are reset. A later onConnected can start the preview again while the
            // texture is still alive.
            override fun onDisconnected() {
                connected = false
                previewStarted = false
                decoding = false
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPreview()
        FinancialEngine.getScannerManager()?.close()
        soundPool?.release()
    }

    private fun startPreview() {
        val texture = previewTexture ?: return
        if (!connected || previewStarted) return
        // Set before startScan so no second start can begin during the call. It is reset if
        // startScan fails or init reports failure.
        previewStarted = true
        val result = FinancialEngine.getScannerManager()?.startScan(texture, object : ICamScanInitStatusListener {
            override fun onInitSuccess() {
                // The light is turned on only once after init. Checking lightOn keeps the toggle
                // from turning it back off.
                if (settings.openLight && !lightOn) {
                    switchLight()
                }
            }

            override fun onInitFailed(errCode: Int) {
                previewStarted = false
                decoding = false
                toast("${getString(R.string.text_scanner_sdk_init_fail)} : $errCode")
            }

            override fun updatePreviewSize(width: Int, height: Int) {
                binding.textureView.setCameraPreviewSize(width, height)
            }
        })
        // Decoding starts together with the preview. A null result from a missing manager takes
        // the else branch and shows "failed null".
        if (result == SUCCESS) {
            decoding = true
        } else {
            previewStarted = false
            toast("${getString(R.string.btn_txt_start_decoding)} : failed $result")
        }
    }

    private fun stopPreview() {
        // Dropping any pending restart first keeps a delayed startDecoding from running on a
        // stopped preview. stopScan is called only if a preview was started.
        handler.removeCallbacksAndMessages(null)
        decoding = false
        if (previewStarted) {
            previewStarted = false
            FinancialEngine.getScannerManager()?.stopScan()
        }
    }

    private fun startDecoding() {
        // If the preview is not running or startDecoding fails, decoding stays false, so results
        // go on being dropped.
        if (previewStarted && FinancialEngine.getScannerManager()?.startDecoding() == SUCCESS) {
            decoding = true
        }
    }

    private fun stopDecoding() {
        // Cleared before the call, so a code that arrives while decoding is being stopped is
        // ignored.
        decoding = false
        FinancialEngine.getScannerManager()?.stopDecoding()
    }

    private fun onScanResult(sym: String, barcode: String) {
        // Drops codes that arrive while decoding is off or the page is closing.
        if (!decoding || isFinishing || isDestroyed) return
        total++
        results.append("$total. $sym: $barcode\n")
        binding.tvScanResult.text = results
        binding.tvTotal.text = getString(R.string.scan_text_total_size, total)
        // Posted so the scroll runs after the new text has been laid out.
        binding.layoutScanResult.post { binding.layoutScanResult.fullScroll(View.FOCUS_DOWN) }
        soundPool?.play(beepId, 1f, 1f, 1, 0, 1f)
        // A single scan stops after the first code. A continuous scan with scanInterval 500 stops
        // and decodes again 500 ms later. An interval of 0 or less keeps decoding with no pause.
        if (!settings.continueEnable) {
            stopDecoding()
        } else if (settings.scanInterval > 0) {
            stopDecoding()
            handler.postDelayed({ startDecoding() }, settings.scanInterval)
        }
    }

    private fun switchLight() {
        if (FinancialEngine.getScannerManager()?.switchLight() == SUCCESS) {
            lightOn = !lightOn
            binding.btnFlash.setImageResource(if (lightOn) R.drawable.ic_scan_light_on else R.drawable.ic_scan_light_off)
        } else {
            toast(getString(R.string.scan_no_light))
        }
    }

    /**
     * AF mode, fixed distance and zoom, applied to the running preview on confirm.
     */
    private fun showModeSettingDialog() {
        val dialogBinding = DialogScanModeSettingBinding.inflate(layoutInflater)
        // Working copies: only confirm writes them back, and cancel discards them.
        var auto = afEnable
        var zoom = zoomLevel
        val zoomViews = mapOf(
            dialogBinding.zoom1x0 to 1.0f,
            dialogBinding.zoom1x2 to 1.2f,
            dialogBinding.zoom1x5 to 1.5f,
            dialogBinding.zoom2x0 to 2.0f,
            dialogBinding.zoom4x0 to 4.0f
        )
        fun mark(view: TextView, chosen: Boolean) =
            view.setBackgroundColor(if (chosen) getColor(R.color.scan_primary) else Color.TRANSPARENT)
        fun refresh() {
            mark(dialogBinding.btnAfAuto, auto)
            mark(dialogBinding.btnAfFixed, !auto)
            dialogBinding.layoutFixDistance.visibility = if (auto) View.GONE else View.VISIBLE
            // Uses an exact float match, so a zoomLevel from settings that is not one of the five
            // values, such as 3.0, leaves no zoom button marked.
            zoomViews.forEach { (view, value) -> mark(view, value == zoom) }
        }
        dialogBinding.etFixDistance.setText(afFixDistance.toString())
        dialogBinding.btnAfAuto.setOnClickListener { auto = true; refresh() }
        dialogBinding.btnAfFixed.setOnClickListener { auto = false; refresh() }
        zoomViews.forEach { (view, value) -> view.setOnClickListener { zoom = value; refresh() } }
        refresh()

        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnConfirm.setOnClickListener {
            // In auto mode the old distance is kept and the field is not read. In fixed mode, text
            // such as "abc" or "-5" shows a toast and leaves the dialog open.
            val distance = if (auto) afFixDistance else dialogBinding.etFixDistance.text.toString().trim().toIntOrNull()
            if (distance == null || distance < 0) {
                toast(getString(R.string.scan_af_distance_invalid))
                return@setOnClickListener
            }
            afEnable = auto
            afFixDistance = distance
            // AF is applied whatever the call returns. zoomLevel changes only when setZoom returns
            // SUCCESS, so the next dialog marks the zoom that was actually set.
            FinancialEngine.getScannerManager()?.setAFModeEnable(afEnable, afFixDistance)
            if (FinancialEngine.getScannerManager()?.setZoom(zoom) == SUCCESS) {
                zoomLevel = zoom
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun toast(msg: String) {
        // Uses the application context, so toasts from scanner callbacks do not need the activity
        // to still be showing.
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
