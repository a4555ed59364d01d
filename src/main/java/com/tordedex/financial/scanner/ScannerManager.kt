/*
 * Wraps an IScannerBinder service interface so app code can open a scanner or camera, drive
 * preview and decoding, tune barcode formats and decode a single bitmap. Every public call first
 * runs VerifyUtil.verifyStatus with the scanner permission string. Any nonzero status is returned
 * or reported without touching the binder. Binder exceptions become -30004, or false for
 * isBarcodeEnabled. Service callbacks are wrapped in Binder stubs and relayed to the caller's
 * listener through mainThread. Shared state is the camera type recorded when open() connects,
 * which startScan() uses to label a statistics event, and the preview Surface and SurfaceTexture
 * held between the surface-based startScan and either stopScan() or close().
 */
package com.tordedex.financial.scanner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.MemoryFile
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import com.tordedex.financial.aidl.scanner.ICamScanInitListenerBinder
import com.tordedex.financial.aidl.scanner.IConnectionStatusListenerBinder
import com.tordedex.financial.aidl.scanner.IScannerBinder
import com.tordedex.financial.aidl.scanner.IScannerResultCallbackBinder
import com.tordedex.financial.collection.HealthAnalysisStatisticsManager
import com.tordedex.financial.constant.ConstantScanner
import com.tordedex.financial.constant.ConstantScanner.BarcodeFormat
import com.tordedex.financial.constant.ConstantScanner.ScannerCameraType
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.Utility
import com.tordedex.financial.util.VerifyUtil
import com.tordedex.financial.util.mainThread
import java.io.IOException

/**
 * # ScannerManager
 *
 * The ScannerManager class provides the interface to the scanner control AIDL provided by the Financial Service.
 *
 * By calling this toolkit class, you can operate the scanner device.
 *
 * ## Functions
 * - Support scanner、front camera and rear camera operations.
 * - Support configuring decoding parameters and getting status.
 *
 * ## Scanner feature integration description
 * - To integrate the scanning feature, it is recommended to manage the camera lifecycle as follows:
 *     - On focus (onResume, onStart) or when receiving a screen ON event, call **open()** to initialize the camera session.
 *     - On focus loss (onPause, onStop) or when receiving a screen OFF event, call **close()** to release resources.
 * - In background scanning scenarios:
 *     - Control packet sending and receiving by calling **startScan()** and **stopScan()**.
 *     - The listener query interface provides a minimal configuration interface for barcode results, suitable for direct invocation when services are active and data is received.
 */
class ScannerManager internal constructor(
    private val context: Context,
    private val iBinder: IScannerBinder,
) : IScannerManager {

    /**
     * Texture passed to the surface-based startScan; it is kept so updatePreviewSize can resize
     * its buffers, and releaseSurface clears it.
     */
    private var previewSurfaceTexture: SurfaceTexture? = null

    /**
     * Surface created over previewSurfaceTexture and handed to the service; it is released by
     * releaseSurface before a new one is made, and on stopScan and close.
     */
    private var surface: Surface? = null

    @Volatile
    private var currentCameraType: ScannerCameraType? = null

    /**
     * Defaults to the dedicated SCANNER device.
     */
    override fun open(callback: IConnectionStatusListener?) {
        open(ScannerCameraType.SCANNER, callback)
    }

    override fun open(
        cameraType: ScannerCameraType,
        callback: IConnectionStatusListener?
    ) {
        // Any nonzero status goes to callback.onError and initScannerSdk is never called; with a
        // null callback the failure is silent.
        val status = VerifyUtil.verifyStatus(
            context, "android.permission.SUPER_PERMISSIONS_SCANNER", false
        )
        if (status != 0) {
            callback?.onError(status, "FinancialEngine is disconnect.")
            return
        }

        runCatching {
            // The camera type is sent as its int value; the outcome arrives later through the stub
            // below, not from this call.
            iBinder.initScannerSdk(cameraType.value, object : IConnectionStatusListenerBinder.Stub() {
                override fun onConnected() {
                    // Recorded only on success, so a failed or pending open leaves the previous
                    // type, or null, in place.
                    currentCameraType = cameraType
                    Log.d(TAG, "Scan open success: currentCameraType = $currentCameraType")
                    mainThread { callback?.onConnected() }
                }

                override fun onError(error: Int, msg: String) {
                    mainThread { callback?.onError(error, msg) }
                }

                override fun onDisconnected() {
                    mainThread { callback?.onDisconnected() }
                    // Flushes statistics after the disconnect is relayed, so events counted by
                    // startScan are saved.
                    saveScanStatisticsImmediately()
                }
            })
        }.onFailure { e ->
            Log.e(TAG, "initScannerSdk Exception: ${e.message}")
            // Covers RemoteException and anything else thrown while registering; unlike the stub
            // callbacks, this error is delivered directly rather than through mainThread.
            callback?.onError(-30004, "Other unknown exceptions reported errors.")
        }
    }

    override fun close() {
        val status = VerifyUtil.verifyStatus(
            context, "android.permission.SUPER_PERMISSIONS_SCANNER", false
        )
        if (status != 0) {
            // close() has no return value or callback, so a failed check is reported through
            // FinancialEngine.initCallBack; a status not listed here gets an empty message.
            val errorMsg = when (status) {
                -10010 -> "Feature no permission."
                -10001 -> "Financial service disconnect."
                -10011 -> "Feature unsupported."
                else -> ""
            }
            FinancialEngine.initCallBack?.onResult(status, errorMsg)
            Log.e(TAG, "close error: $status")
            return
        }
        try {
            // currentCameraType is cleared only if deInit returns normally; statistics are saved
            // on both paths, and the finally always releases the preview surface even when the
            // service call throws.
            iBinder.deInit()
            currentCameraType = null
            saveScanStatisticsImmediately()
        } catch (e: Exception) {
            Log.e(TAG, "close Exception: ${e.message}")
            saveScanStatisticsImmediately()
        } finally {
            releaseSurface()
        }
    }

    /**
     * Registers one stub that relays (sym, barcode) pairs to callback, and returns the service's
     * int result, the verify status, or -30004 on exception; with a null callback the stub still
     * registers but results are dropped.
     */
    override fun registerResultCallback(callback: IScannerResultCallback?): Int {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) return status
        val result = runCatching {
            iBinder.registerResultCallback(object : IScannerResultCallbackBinder.Stub() {
                override fun onResult(sym: String, barcode: String) {
                    Log.d(TAG, "Scan success: sym = $sym, barcode = $barcode")
                    mainThread { callback?.onResult(sym, barcode) }
                }
            })
        }.getOrElse { e ->
            Log.e(TAG, "registerResultCallback Exception: ${e.message}")
            -30004
        }
        return result
    }

    override fun startScan(): Int {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) return status
        val result = runCatching {
            // Only a 0 result counts as a started scan and adds one statistics event; the event
            // uses currentCameraType, so if open() has not connected, SCANNER is assumed.
            val scanResult = iBinder.startScan()
            Log.d(TAG, "Scan startScan : currentCameraType = $currentCameraType, result = $scanResult")
            if (scanResult == 0) {
                Log.d(TAG, "Scan startScan : ready to do recordScanStatistics")
                recordScanStatistics()
            }
            scanResult
        }.getOrElse { e ->
            Log.e(TAG, "startScan Exception: ${e.message}")
            -30004
        }

        return result
    }

    /**
     * 记录扫描统计事件
     *
     * 在联机扫描成功时调用，使用当前相机类型进行统计
     */
    private fun recordScanStatistics() {
        // Exceptions are logged and swallowed, so a statistics failure never changes startScan's
        // result.
        try {
            Log.d(TAG, "Scan recordScanStatistics : ...")
            val statisticsManager = HealthAnalysisStatisticsManager.getInstance(context)

            // 获取当前相机类型，默认为 SCANNER
            val cameraType = currentCameraType ?: ScannerCameraType.SCANNER

            // 根据相机类型确定事件类型字符串
            val eventType = when (cameraType) {
                // Example: open(CAMERA_REAR, …) followed by a startScan() that returns 0 records
                // the event type back_camera_scan under the category scanner; the else branch
                // covers any other ScannerCameraType value.
                ScannerCameraType.SCANNER -> "scanner_scan"
                ScannerCameraType.CAMERA_FRONT -> "front_camera_scan"
                ScannerCameraType.CAMERA_REAR -> "back_camera_scan"
                else -> "unknown_camera_scan"
            }

            // 记录事件
            Log.d(TAG, "Recording scan statistics: cameraType=$cameraType, eventType=$eventType")
            statisticsManager.recordEvent(
                "scanner",
                eventType,
                null
            )
            Log.d(TAG, "Recorded scan statistics successfully")
        } catch (e: Exception) {
            Log.e(TAG, "recordScanStatistics Exception: ${e.message}", e)
        }
    }

    /**
     * 立即保存统计数据
     *
     * 在关闭或断开连接时调用
     */
    private fun saveScanStatisticsImmediately() {
        // As in recordScanStatistics, failures are only logged, so close() and the disconnect
        // callback carry on.
        try {
            val statisticsManager = HealthAnalysisStatisticsManager.getInstance(context)
            statisticsManager.saveStatisticsImmediately()
            Log.d(TAG, "Saved scan statistics immediately")
        } catch (e: Exception) {
            Log.e(TAG, "saveScanStatisticsImmediately Exception: ${e.message}", e)
        }
    }

    /**
     * Preview-based scan: the service renders into a Surface built from surfaceTexture and reports
     * init and preview size through listener.
     */
    override fun startScan(
        surfaceTexture: SurfaceTexture,
        listener: ICamScanInitStatusListener
    ): Int {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) return status
        val result = runCatching {
            // A released texture is rejected with -30013 before any state changes; the return
            // exits startScan itself because runCatching is inline.
            if (surfaceTexture.isReleased) {
                val errorMsg = "[startScan(surface)]ParamException: surface is not available"
                Log.e(TAG, errorMsg)
                return -30013
            }
            // Releasing first means repeated calls never leave an older Surface alive; the new
            // Surface and texture are then held until stopScan or close.
            releaseSurface()
            this.previewSurfaceTexture = surfaceTexture
            val previewSurface = Surface(surfaceTexture)
            surface = previewSurface
            // The return value is the service's immediate result; init success or failure arrives
            // later through the stub.
            iBinder.startSurfaceScan(previewSurface, 0, 0, object : ICamScanInitListenerBinder.Stub() {
                override fun onInitSuccess() {
                    mainThread { listener.onInitSuccess() }
                }

                override fun onInitFailed(errCode: Int) {
                    mainThread { listener.onInitFailed(errCode) }
                }

                override fun updatePreviewSize(previewWidth: Int, previewHeight: Int) {
                    // Resizes the held texture's default buffer to the service's preview size
                    // before notifying the listener, so 1280x720 gives 1280x720 frames; this is
                    // skipped if the texture was released or cleared in the meantime.
                    previewSurfaceTexture?.let {
                        if (!it.isReleased) {
                            it.setDefaultBufferSize(previewWidth, previewHeight)
                        }
                    }
                    mainThread { listener.updatePreviewSize(previewWidth, previewHeight) }
                }
            })
        }.getOrElse { e ->
            Log.e(TAG, "[startScan(surface)]Exception: ${e.message}")
            -30004
        }
        return result
    }

    /**
     * Pass-through to the service; unlike stopScan, neither this nor stopDecoding touches the held
     * Surface.
     */
    override fun startDecoding(): Int {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) return status
        val result = runCatching {
            iBinder.startDecoding()
        }.getOrElse { e ->
            Log.e(TAG, "startDecoding Exception: ${e.message}")
            -30004
        }
        return result
    }

    override fun stopDecoding(): Int {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) return status
        val result = runCatching {
            iBinder.stopDecoding()
        }.getOrElse { e ->
            Log.e(TAG, "stopDecoding Exception: ${e.message}")
            -30004
        }
        return result
    }

    override fun stopScan(): Int {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) return status
        // Uses try/finally rather than runCatching so that releaseSurface runs whether stopScan
        // returns a code or throws.
        val result = try {
            iBinder.stopScan()
        } catch (e: Exception) {
            Log.e(TAG, "stopScan Exception: ${e.message}")
            -30004
        } finally {
            releaseSurface()
        }
        return result
    }

    override fun setBarcodeEnable(types: List<BarcodeFormat>?, enable: Boolean): Int {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) return status
        val result = runCatching {
            // A null or empty list makes setBarcodeEnable return -10002 without calling the
            // service; the return leaves the inline runCatching block.
            if (types.isNullOrEmpty()) return -10002
            // Formats are sent as their int values, in order: a two-item list becomes a
            // two-element IntArray.
            val barcodes = types.map { it.value }.toIntArray()
            iBinder.setBarcodeEnable(barcodes, enable)
        }.getOrElse { e ->
            Log.e(TAG, "setBarcodeEnable Exception: ${e.message}")
            -30004
        }
        return result
    }

    override fun setBarcodeEnable(enable: Boolean): Int {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) return status
        val result = runCatching {
            // Applies enable to every format in ConstantScanner.ALL_BARCODES in one service call.
            val barcodes = ConstantScanner.ALL_BARCODES.map { it.value }.toIntArray()
            iBinder.setBarcodeEnable(barcodes, enable)
        }.getOrElse { e ->
            Log.e(TAG, "setBarcodeEnable(all) Exception: ${e.message}")
            -30004
        }
        return result
    }

    override fun isBarcodeEnabled(type: BarcodeFormat): Boolean {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        // A failed verify check and a binder exception both yield false, so false does not tell a
        // disabled format from an unreachable service.
        if (status != 0) return false
        val result = runCatching {
            iBinder.isBarcodeEnabled(type.value)
        }.getOrElse { e ->
            Log.e(TAG, "isBarcodeEnabled Exception: ${e.message}")
            false
        }
        return result
    }

    override fun switchLight(): Int {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) return status
        val result = runCatching {
            iBinder.switchLight()
        }.getOrElse { e ->
            Log.e(TAG, "switchLight Exception: ${e.message}")
            -30004
        }
        return result
    }

    /**
     * Returns nothing, so verify failures, a negative fixDistanceCM and binder exceptions are only
     * logged; 0 is accepted.
     */
    override fun setAFModeEnable(enable: Boolean, fixDistanceCM: Int) {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) {
            Log.e(TAG, "setAFModeEnable status error: $status")
            return
        }
        if (fixDistanceCM < 0) {
            Log.e(TAG, "setAFModeEnable ParamException: fixDistanceCM < 0")
            return
        }
        runCatching { iBinder.setAFModeEnable(enable, fixDistanceCM) }
            .onFailure { e ->
                Log.e(TAG, "setAFModeEnable Exception: ${e.message}")
            }
    }

    override fun setZoom(zoomScale: Float): Int {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) return status
        // Values below 1.0 are rejected with -30013 before the service is called: 0.5f fails,
        // while 1.0f and 2.5f are sent.
        if (zoomScale < 1.0f) return -30013
        val result = runCatching {
            iBinder.setZoom(zoomScale)
        }.getOrElse { e ->
            Log.e(TAG, "setZoom Exception: ${e.message}")
            -30004
        }
        return result
    }

    /**
     * Releases only the Surface; the texture is never released here, only dereferenced. The
     * finally clears previewSurfaceTexture even if release throws, so later updatePreviewSize
     * calls skip it.
     */
    private fun releaseSurface() {
        try {
            surface?.release()
            surface = null
        } catch (e: Exception) {
            Log.e(TAG, "[releaseSurface]Exception:: ${e.message}")
        } finally {
            previewSurfaceTexture = null
        }
    }

    /**
     * Copies the bitmap's pixels into shared memory and passes the descriptor, width, height, byte
     * count and config name to the service, returning its result code.
     */
    override fun decodeWithBitmap(bitmap: Bitmap): Int {
        var status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_SCANNER", false)
        if (status != 0) return status
        if (bitmap.isRecycled) {
            Log.e(TAG, "[decodeWithBitmap]Parameter exception, bitmap unavailable.")
            return -30021
        }
        val bytesCount = bitmap.byteCount
        // byteCount must not exceed 20 MiB: a 2560x2048 ARGB_8888 bitmap is 2560*2048*4 =
        // 20,971,520 bytes and passes, while a 3000x2000 one is 24,000,000 bytes and returns
        // -30020.
        if (bytesCount > MAX_DECODE_BMP_SIZE) {
            Log.e(TAG, "[decodeWithBitmap]Parameter exception, bitmap is too large.bmpSize is $bytesCount")
            return -30020
        }
        // The conversion may yield a new software bitmap; isOwnedSoftwareCopy decides whether that
        // result is recycled in the finally block.
        val softwareBitmap = Utility.ensureSoftwareBitmap(bitmap)
        if (softwareBitmap == null) {
            Log.e(TAG, "[decodeWithBitmap]Failed to convert hardware bitmap.")
            return -30013
        }
        val shouldRecycleSoftwareBitmap = Utility.isOwnedSoftwareCopy(bitmap, softwareBitmap)
        var memoryFile: MemoryFile? = null
        var pfd: ParcelFileDescriptor? = null
        var result: Int
        try {
            // Each early return below still runs the finally block, so the descriptor and memory
            // file are closed on every path.
            memoryFile = Utility.createMemoryFile(softwareBitmap)
            if (memoryFile == null) {
                Log.e(TAG, "[decodeWithBitmap]Failed to create memory file.")
                result = -30018
                return result
            }
            pfd = Utility.getFileDescriptor(memoryFile)
            // The config is sent by name as a string; a null config fails with -30018, the same as
            // a missing descriptor.
            val bmpFormat = softwareBitmap.config?.name
            if (pfd == null || bmpFormat.isNullOrEmpty()) {
                Log.e(
                    TAG, "[decodeWithBitmap]Bmp transmission failed. " +
                            "pfd is ${if (pfd == null) "null" else "available"}. " +
                            "bmp config is ${if (bmpFormat.isNullOrEmpty()) "not exist." else "available."}"
                )
                result = -30018
                return result
            }
            Log.i(TAG, "[decodeWithBitmap]Send bmp: pfd = $pfd, size = ${softwareBitmap.byteCount}")
            result = iBinder.decodeWithBitmap(
                pfd,
                softwareBitmap.width,
                softwareBitmap.height,
                softwareBitmap.byteCount,
                bmpFormat
            )
        } catch (e: RemoteException) {
            // RemoteException, IOException and any other exception all map to -30004; only the log
            // message differs.
            Log.e(TAG, "[decodeWithBitmap]Service connection error: ${e.message}")
            result = -30004
        } catch (e: IOException) {
            Log.e(TAG, "[decodeWithBitmap]Memory allocation error: ${e.message}")
            result = -30004
        } catch (e: Exception) {
            Log.e(TAG, "[decodeWithBitmap]Unknown error: ${e.message}")
            result = -30004
        } finally {
            // Close the descriptor, then the memory file, then any owned software copy
            pfd?.closeQuietly()
            memoryFile?.close()
            // Recycling depends only on the flag computed before the try, so it also happens when
            // the memory file could not be created.
            if (shouldRecycleSoftwareBitmap) {
                softwareBitmap.recycle()
            }
        }
        return result
    }

    companion object {
        private const val TAG = "ScannerManager"
        /**
         * Upper bound, checked against Bitmap.byteCount in decodeWithBitmap.
         */
        private const val MAX_DECODE_BMP_SIZE = 20971520 // 20 * 1024 * 1024
    }

    /**
     * Safely close ParcelFileDescriptor, ignoring IOException
     */
    private fun ParcelFileDescriptor.closeQuietly() {
        // Only IOException is swallowed, so a failed close does not replace the decode result set
        // above.
        try {
            this.close()
        } catch (e: IOException) {
            // Ignore
        }
    }
}
