/*
 * Tests the scanner pages reached from ScanActivityMain: the default demo, the picture decoder,
 * and the custom demo behind its settings page. open() builds the menu and clicks a row, and
 * startNext() builds whatever activity the last click started, passing it that intent. Camera
 * scans finish in the background, so waitFor polls the main looper for up to 10 s; it returns
 * quietly on timeout, which leaves the next assertion to report the text actually shown. Every
 * camera scan here is expected to read the text held in code.
 */
package com.pelvelin.sdk.demo

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.TextureView
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.flexbox.FlexboxLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScannerScreenTest {
    private val code = "CODE128 - TDX-SCAN-0042"

    /** Opens [row] of the scanner menu and starts the page it asks for. */
    private fun open(row: Int): Activity {
        // Runs whatever is already queued on the main looper before the menu is built.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = Robolectric.buildActivity(ScanActivityMain::class.java).setup().get()
        menu.findViewById<View>(row).performClick()
        return startNext(menu)
    }

    private fun startNext(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        // The class is looked up by the name in the intent's component and must be an Activity
        // subclass, or asSubclass throws ClassCastException.
        val page = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // Building from the started intent hands its extras to the page.
        return Robolectric.buildActivity(page, intent).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun defaultDemoShowsTheCodeOfTheCamera() {
        val page = open(R.id.btn_default_demo)
        page.click(R.id.btn_start_scan)
        waitFor { code in page.text(R.id.tv_result) }
        assertTrue(page.text(R.id.tv_result), "Scan result : $code" in page.text(R.id.tv_result))
    }

    @Test
    fun withItsFormatDisabledNothingIsFound() {
        val page = open(R.id.btn_default_demo)
        val boxes = page.findViewById<FlexboxLayout>(R.id.checkboxContainer)
        (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }.first { it.text == "CODE128" }.isChecked = true
        page.click(R.id.btn_disable_barcode)
        page.click(R.id.btn_start_scan)
        // The camera handles scans in turn, so once the scan after re-enabling reports, the first is done.
        page.click(R.id.btn_enable_barcode)
        page.click(R.id.btn_start_scan)
        waitFor { code in page.text(R.id.tv_result) }
        // Counts matches: splitting on code gives one part more than the number of matches, so
        // "Scan result : " followed by code splits into 2 parts, 1 match; the scan made while
        // disabled must add none.
        assertEquals(page.text(R.id.tv_result), 1, page.text(R.id.tv_result).split(code).size - 1)
    }

    /** Loads a picked picture as Android does; Robolectric's own MediaStore gives a blank one. */
    @Implements(MediaStore.Images.Media::class)
    class RealPictures {
        companion object {
            @JvmStatic
            @Implementation
            fun getBitmap(cr: ContentResolver, url: Uri): Bitmap? = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    /**
     * NATIVE graphics mode lets BitmapFactory decode the PNG's real pixels, and RealPictures hands
     * them to the page through getBitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [RealPictures::class])
    fun decodingAPictureShowsItsText() {
        val matrix = QRCodeWriter().encode("Picture 7 of the test", BarcodeFormat.QR_CODE, 200, 200)
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        // Set cells become black pixels (0) and all others white (0xFFFFFF).
        for (y in 0 until 200) for (x in 0 until 200) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        // The temporary file is deleted when the JVM exits.
        val file = File.createTempFile("picture", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)

        val page = open(R.id.btn_bmp_decode)
        page.click(R.id.btn_pick_img)
        val pick = shadowOf(page).nextStartedActivityForResult
        // Answers the pick request with the file's URI, as a gallery would.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The toast shows the decoded text, three spaces, then the format name.
        assertEquals("Picture 7 of the test   QRCODE", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun customDemoOpensFromItsSettingsAndScans() {
        val settings = open(R.id.btn_customer_demo)
        // Continuous scan is turned off, so the page scans once per request.
        settings.findViewById<SwitchCompat>(R.id.continuous_scan).isChecked = false
        settings.click(R.id.btn_start_decode)
        val page = startNext(settings)
        // The host makes the preview surface available.
        val preview = page.findViewById<TextureView>(R.id.textureView)
        // The page's own listener is called by hand with a new SurfaceTexture and a 320 by 240
        // size.
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 320, 240)
        waitFor { page.text(R.id.tv_total) == "Total: 1" }
        assertTrue(page.text(R.id.tv_scan_result), "1. CODE128: TDX-SCAN-0042" in page.text(R.id.tv_scan_result))
        // A single scan stops after its code until the single-scan button asks for another.
        Thread.sleep(3 * 200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Total: 1", page.text(R.id.tv_total))
        // The single-scan button asks for one more scan, which raises the total to 2.
        page.click(R.id.btn_single_scan)
        waitFor { page.text(R.id.tv_total) == "Total: 2" }
        assertEquals("Total: 2", page.text(R.id.tv_total))
    }
}
