/*
 * Stand-in for the device's scanner service (a device, not rebuilt here): plain and in memory. Its
 * "camera" (rear, front or scanner alike) is a barcode image file, stubs/service/scanner_barcode.png
 * unless the system property standin.scanner.image names another, read afresh for every frame and
 * cropped to the centre by the zoom factor. Frames and pictures are decoded with zxing, limited to
 * the formats enabled (all at power-up) when the scan starts. startScan decodes one frame;
 * startSurfaceScan runs a preview that decodes a frame every FRAME_MS while decoding is on (until
 * stopDecoding or stopScan). Each code found goes to the registered result callback as (format
 * name, text), from the camera thread. decodeWithBitmap decodes the pixels sent through the
 * ParcelFileDescriptor and reports the code before it returns. Light, zoom and AF settings are
 * kept here.
 */
package com.tordedex.financial.service

import android.os.ParcelFileDescriptor
import android.view.Surface
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.tordedex.financial.aidl.scanner.ICamScanInitListenerBinder
import com.tordedex.financial.aidl.scanner.IConnectionStatusListenerBinder
import com.tordedex.financial.aidl.scanner.IScannerBinder
import com.tordedex.financial.aidl.scanner.IScannerResultCallbackBinder
import com.tordedex.financial.constant.ConstantScanner
import com.tordedex.financial.constant.errorcode.ScannerError
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

class ScannerStandIn : IScannerBinder.Stub() {
    companion object {
        const val IMAGE_PROPERTY = "standin.scanner.image"
        const val FRAME_MS = 200L

        /** The SDK's format for each format zxing reads. */
        private val FORMATS = mapOf(
            BarcodeFormat.AZTEC to ConstantScanner.BarcodeFormat.AZTEC,
            BarcodeFormat.CODABAR to ConstantScanner.BarcodeFormat.CODABAR,
            BarcodeFormat.CODE_39 to ConstantScanner.BarcodeFormat.CODE39,
            BarcodeFormat.CODE_93 to ConstantScanner.BarcodeFormat.CODE93,
            BarcodeFormat.CODE_128 to ConstantScanner.BarcodeFormat.CODE128,
            BarcodeFormat.DATA_MATRIX to ConstantScanner.BarcodeFormat.DATAMATRIX,
            BarcodeFormat.EAN_8 to ConstantScanner.BarcodeFormat.EAN8,
            BarcodeFormat.EAN_13 to ConstantScanner.BarcodeFormat.EAN13,
            BarcodeFormat.ITF to ConstantScanner.BarcodeFormat.ITF25,
            BarcodeFormat.MAXICODE to ConstantScanner.BarcodeFormat.MAXICODE,
            BarcodeFormat.PDF_417 to ConstantScanner.BarcodeFormat.PDF417,
            BarcodeFormat.QR_CODE to ConstantScanner.BarcodeFormat.QRCODE,
            BarcodeFormat.RSS_14 to ConstantScanner.BarcodeFormat.GS1_DATABAR,
            BarcodeFormat.RSS_EXPANDED to ConstantScanner.BarcodeFormat.GS1_DATABAR,
            BarcodeFormat.UPC_A to ConstantScanner.BarcodeFormat.UPCA,
            BarcodeFormat.UPC_E to ConstantScanner.BarcodeFormat.UPCE,
        )
    }

    private val enabledFormats = ConstantScanner.ALL_BARCODES.map { it.value }.toMutableSet()
    @Volatile private var opened = false
    @Volatile private var resultCallback: IScannerResultCallbackBinder? = null
    @Volatile private var decoding = false
    private var preview: ScheduledFuture<*>? = null
    private val camera by lazy {
        Executors.newSingleThreadScheduledExecutor { Thread(it, "scanner-stand-in").apply { isDaemon = true } }
    }

    var lightOn = false
        private set
    var zoom = 1f
        private set
    var afEnabled = true
        private set
    var afFixDistanceCm = 0
        private set

    private val imageFile get() = File(System.getProperty(IMAGE_PROPERTY, "stubs/service/scanner_barcode.png"))

    override fun initScannerSdk(cameraType: Int, listener: IConnectionStatusListenerBinder?) {
        if (!imageFile.isFile) {
            listener?.onError(ScannerError.INIT_CAMERA_ERROR, "No camera image at $imageFile")
            return
        }
        opened = true
        listener?.onConnected()
    }

    override fun deInit() {
        stopScan()
        opened = false
        resultCallback = null
        lightOn = false
    }

    override fun registerResultCallback(callback: IScannerResultCallbackBinder?): Int {
        resultCallback = callback
        return 0
    }

    override fun startScan(): Int {
        if (!opened) return ScannerError.SCANNER_SERVICE_UNAVAILABLE
        val formats = enabledZxingFormats()
        camera.execute { scanFrame(formats) }
        return 0
    }

    override fun startSurfaceScan(surface: Surface?, width: Int, height: Int, listener: ICamScanInitListenerBinder?): Int {
        if (!opened) return ScannerError.SCANNER_SERVICE_UNAVAILABLE
        val image = ImageIO.read(imageFile) ?: return ScannerError.INIT_CAMERA_ERROR
        stopScan()
        listener?.onInitSuccess()
        listener?.updatePreviewSize(image.width, image.height)
        decoding = true
        preview = camera.scheduleWithFixedDelay({ if (decoding) scanFrame(enabledZxingFormats()) }, 0, FRAME_MS, TimeUnit.MILLISECONDS)
        return 0
    }

    override fun startDecoding(): Int {
        if (preview == null) return ScannerError.PREVIEW_MODE_EXCEPTION
        decoding = true
        return 0
    }

    override fun stopDecoding(): Int {
        decoding = false
        return 0
    }

    override fun stopScan(): Int {
        decoding = false
        preview?.cancel(false)
        preview = null
        return 0
    }

    override fun setBarcodeEnable(formats: IntArray, enable: Boolean): Int {
        synchronized(enabledFormats) {
            if (enable) enabledFormats.addAll(formats.toList()) else enabledFormats.removeAll(formats.toSet())
        }
        return 0
    }

    override fun isBarcodeEnabled(format: Int): Boolean = synchronized(enabledFormats) { format in enabledFormats }

    override fun switchLight(): Int {
        if (!opened) return ScannerError.SCANNER_SERVICE_UNAVAILABLE
        lightOn = !lightOn
        return 0
    }

    override fun setAFModeEnable(enable: Boolean, fixDistanceCM: Int) {
        afEnabled = enable
        afFixDistanceCm = fixDistanceCM
    }

    override fun setZoom(zoomScale: Float): Int {
        if (zoomScale < 1f) return ScannerError.PARAMETER_EXCEPTION
        zoom = zoomScale
        return 0
    }

    override fun decodeWithBitmap(pfd: ParcelFileDescriptor, width: Int, height: Int, byteCount: Int, config: String?): Int {
        if (!opened) return ScannerError.SCANNER_SERVICE_UNAVAILABLE
        if (width <= 0 || height <= 0 || byteCount < width * height) return ScannerError.DECODE_BMP_NOT_AVAILABLE
        val bytes = ByteBuffer.allocate(byteCount)
        val channel = FileInputStream(pfd.fileDescriptor).channel
        while (bytes.hasRemaining()) {
            if (channel.read(bytes, bytes.position().toLong()) <= 0) break
        }
        val stride = byteCount / height
        val gray = ByteArray(width * height)
        val pixels = bytes.array()
        for (y in 0 until height) for (x in 0 until width) {
            val (r, g, b) = when (config) {
                // Android keeps ARGB_8888 as R, G, B, A bytes and RGB_565 as a little-endian short.
                "ARGB_8888" -> (y * stride + x * 4).let { Triple(pixels[it].u(), pixels[it + 1].u(), pixels[it + 2].u()) }
                "RGB_565" -> (y * stride + x * 2).let { pixels[it].u() or (pixels[it + 1].u() shl 8) }
                    .let { Triple((it shr 11 and 0x1f) * 255 / 31, (it shr 5 and 0x3f) * 255 / 63, (it and 0x1f) * 255 / 31) }
                else -> return ScannerError.DECODE_BMP_TRANS_FAILED
            }
            gray[y * width + x] = ((r * 299 + g * 587 + b * 114) / 1000).toByte()
        }
        val code = decode(PlanarYUVLuminanceSource(gray, width, height, 0, 0, width, height, false), enabledZxingFormats())
            ?: return ScannerError.DECODE_BMP_EXCEPTION
        resultCallback?.onResult(code.first, code.second)
        return 0
    }

    private fun Byte.u() = toInt() and 0xff

    /** Takes one camera frame (the image, centre-cropped by the zoom) and reports its code, if any. */
    private fun scanFrame(formats: Set<BarcodeFormat>) {
        runCatching {
            val image = ImageIO.read(imageFile) ?: return
            val argb = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
            val frame = RGBLuminanceSource(image.width, image.height, argb)
            val w = (image.width / zoom).toInt().coerceAtLeast(1)
            val h = (image.height / zoom).toInt().coerceAtLeast(1)
            val code = decode(frame.crop((image.width - w) / 2, (image.height - h) / 2, w, h), formats) ?: return
            resultCallback?.onResult(code.first, code.second)
        }
    }

    /** The zxing formats whose SDK format is enabled; a scan keeps those it started with. */
    private fun enabledZxingFormats() = FORMATS.filterValues { isBarcodeEnabled(it.value) }.keys

    /** (SDK format name, text) of the code in [source] among [formats], or null. */
    private fun decode(source: LuminanceSource, formats: Set<BarcodeFormat>): Pair<String, String>? {
        if (formats.isEmpty()) return null
        val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to formats, DecodeHintType.TRY_HARDER to true)
        return try {
            val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints)
            FORMATS[result.barcodeFormat]?.let { it.name to result.text }
        } catch (e: ReaderException) {
            null
        }
    }
}
