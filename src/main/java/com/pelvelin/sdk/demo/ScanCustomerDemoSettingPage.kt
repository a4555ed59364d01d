/*
 * Collects scanner options for the custom preview demo and hands them to ScanCustomerDemoPage. The
 * radio groups keep cameraType and zoomLevel in fields as the user changes them. The checkboxes
 * and text fields are read only when the start button is pressed. Everything is packed into one
 * ScannerSettingData and sent as the SCANNER_DATA extra.
 */
package com.pelvelin.sdk.demo

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.data.ScannerSettingData
import com.pelvelin.sdk.demo.databinding.ActivityScanCustomerSettingBinding
import com.tordedex.financial.constant.ConstantScanner.ScannerCameraType

class ScanCustomerDemoSettingPage : BaseActivity<ActivityScanCustomerSettingBinding>() {

    companion object {
        private const val TAG = "ScannerCustomerDemoSettingPage"
    }

    private lateinit var binding: ActivityScanCustomerSettingBinding

    private var cameraType: ScannerCameraType? = null
    /**
     * Follows the zoom radio and starts at 1.0 to match the 1.0x button checked in onCreateView.
     */
    private var zoomLevel: Float = 1f

    override fun getContentViewBinding(): ActivityScanCustomerSettingBinding {
        binding = ActivityScanCustomerSettingBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.txt_custom_preview_page))

        binding.camBack.isChecked = true
        // Rear is set before any click can happen, so the cameraType!! in the start handler always
        // finds a value.
        cameraType = ScannerCameraType.CAMERA_REAR
        binding.zoomRadioGroup.check(binding.zoom1x0.id)
        zoomLevel = 1.0f
        binding.chooseCamLayout.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.cam_back) {
                cameraType = ScannerCameraType.CAMERA_REAR
            } else if (checkedId == R.id.cam_front) {
                cameraType = ScannerCameraType.CAMERA_FRONT
            }
        }
        // Each zoom button maps to a fixed factor; an id not listed leaves the previous value in
        // place.
        binding.zoomRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.zoom1x0.id) {
                zoomLevel = 1.0f
            } else if (checkedId == binding.zoom1x2.id) {
                zoomLevel = 1.2f
            } else if (checkedId == binding.zoom1x5.id) {
                zoomLevel = 1.5f
            } else if (checkedId == binding.zoom2x0.id) {
                zoomLevel = 2.0f
            }
        }

        binding.btnStartDecode.setOnClickListener {

            // Blank or non-numeric input becomes 0 and negatives are clamped to 0, so "-5" gives 0
            // and " 30 " gives 30; the interval field follows the same rule.
            val fixDistance = (binding.fixDistance.text.toString().trim()
                .toIntOrNull() ?: 0).coerceAtLeast(0)
            val scanInterval = (binding.scanInterval.text.toString().trim()
                .toLongOrNull() ?: 0L).coerceAtLeast(0L)

            val scannerData = ScannerSettingData(
                cameraType = cameraType!!,
                successNotification = binding.playNotification.isChecked,
                openLight = binding.useLight.isChecked,
                closeAFMode = binding.closeAfMode.isChecked,
                afFixDistance = fixDistance,
                continueEnable = binding.continuousScan.isChecked,
                scanInterval = scanInterval,
                zoomLevel = zoomLevel
            )

            Log.e(TAG, "scannerData = $scannerData")

            val intent = Intent(this, ScanCustomerDemoPage::class.java)
            // ScannerSettingData travels to the next page only through this extra under the
            // SCANNER_DATA key.
            intent.putExtra("SCANNER_DATA", scannerData)
            startActivity(intent)
        }
    }

}
