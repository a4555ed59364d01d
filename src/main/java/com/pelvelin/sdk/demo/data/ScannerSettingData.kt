/*
 * Holds scanner options, defaulting to the rear camera, light on, fixed autofocus distance 15,
 * continuous scanning, zero interval and 1x zoom.
 */
package com.pelvelin.sdk.demo.data

import android.os.Parcelable

import com.tordedex.financial.constant.ConstantScanner
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from the constructor properties.
 */
@Parcelize
data class ScannerSettingData(
    val cameraType: ConstantScanner.ScannerCameraType = ConstantScanner.ScannerCameraType.CAMERA_REAR,
    val successNotification: Boolean = false,
    val openLight: Boolean = true,
    val closeAFMode: Boolean = false,
    val afFixDistance: Int = 15,
    val continueEnable: Boolean = true,
    val scanInterval: Long = 0,
    val zoomLevel: Float = 1f
) : Parcelable {
}
