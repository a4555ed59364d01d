/*
 * Opens the scanner on a chosen camera, then lets the user pick a gallery image and passes it to
 * the scanner's bitmap decoder. Whenever the camera radio changes, openCamModel closes and reopens
 * the scanner. Only once onConnected fires does sdkInitSuccess become true, the result callback
 * get registered and barcodes get enabled. onActivityResult checks that flag before decoding, and
 * decoded text arrives through the registered callback as a toast. The picked bitmap stays in
 * curDecodeBmp until the next pick or onDestroy recycles it.
 */
package com.pelvelin.sdk.demo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityScanBmpDecodeBinding
import com.tordedex.financial.constant.ConstantScanner.ScannerCameraType
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.scanner.IConnectionStatusListener

class ScanBmpDecodePage : BaseActivity<ActivityScanBmpDecodeBinding>() {

    /**
     * Set only in onConnected, and cleared before each reopen and on error or disconnect, so
     * images picked while the scanner is connecting are ignored.
     */
    private var sdkInitSuccess: Boolean = false
    /**
     * The bitmap shown in decodeImg, owned by this page and recycled only through
     * releaseDecodeBmp.
     */
    private var curDecodeBmp: Bitmap? = null

    private var cameraType = ScannerCameraType.CAMERA_REAR

    private lateinit var binding: ActivityScanBmpDecodeBinding

    companion object {
        const val REQUEST_CODE_PICK_IMAGE = 1001
    }

    override fun getContentViewBinding(): ActivityScanBmpDecodeBinding {
        binding = ActivityScanBmpDecodeBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.scan_bmp_decode))
        // The rear radio is checked before the listener is attached, so this default does not
        // trigger an open; the single openCamModel call at the end does that instead.
        binding.camBack.isChecked = true
        cameraType = ScannerCameraType.CAMERA_REAR
        binding.chooseCamLayout.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.cam_back) {
                cameraType = ScannerCameraType.CAMERA_REAR
                openCamModel()
            } else if (checkedId == R.id.cam_front) {
                cameraType = ScannerCameraType.CAMERA_FRONT
                openCamModel()
            }
        }
        binding.btnPickImg.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("image/*")
            // The picked image comes back through onActivityResult under this request code.
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
        }
        openCamModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the scanner opened in openCamModel, then frees the last picked bitmap.
        FinancialEngine.getScannerManager()?.close()
        releaseDecodeBmp()
    }

    private fun openCamModel() {
        // Cleared first so that no decode runs while the old connection closes and the new one
        // opens.
        sdkInitSuccess = false
        FinancialEngine.getScannerManager()?.close()
        FinancialEngine.getScannerManager()?.open(cameraType, object : IConnectionStatusListener {
            override fun onConnected() {
                runOnUiThread {
                    Toast.makeText(applicationContext, "SDK initialization successful", Toast.LENGTH_SHORT).show()
                }
                sdkInitSuccess = true
                // The callback is registered and barcodes are enabled only after connecting, so
                // results can only arrive from an open scanner.
                registerResultCallback()
                FinancialEngine.getScannerManager()?.setBarcodeEnable(true)
            }

            override fun onError(error: Int, msg: String?) {
                sdkInitSuccess = false
                Toast.makeText(applicationContext, "$error $msg", Toast.LENGTH_SHORT).show()
            }

            override fun onDisconnected() {
                sdkInitSuccess = false
            }

        })
    }

    private fun registerResultCallback() {
        FinancialEngine.getScannerManager()?.registerResultCallback { fmt, data ->
            Toast.makeText(applicationContext, "$data   $fmt", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (sdkInitSuccess
            && requestCode == REQUEST_CODE_PICK_IMAGE
            && resultCode == Activity.RESULT_OK
            && null != data
        ) {
            // The previous bitmap is freed before the new one loads, so only one picked image is
            // held at a time.
            releaseDecodeBmp()
            curDecodeBmp = MediaStore.Images.Media.getBitmap(this.contentResolver, data.data)
            // decodeCode is null when getScannerManager returns null; that case takes the failure
            // branch and shows "failed code: null".
            val decodeCode = FinancialEngine.getScannerManager()?.decodeWithBitmap(curDecodeBmp)
            // 0 means the bitmap was decoded successfully
            if (null != decodeCode && decodeCode == 0) {
                curDecodeBmp?.let {
                    // Skips showing the bitmap if it has already been recycled.
                    if (!it.isRecycled) {
                        binding.decodeImg.setImageBitmap(curDecodeBmp)
                    }
                }
            } else {
                Toast.makeText(applicationContext, "failed code: $decodeCode", Toast.LENGTH_SHORT).show()

            }
        }
    }

    private fun releaseDecodeBmp() {
        try {
            // The view is cleared before the recycle so it never draws a recycled bitmap; any
            // exception is swallowed, so releasing never throws.
            binding.decodeImg.setImageBitmap(null)
            curDecodeBmp?.recycle()
            curDecodeBmp = null
        } catch (_: Exception) {
        }
    }
}
