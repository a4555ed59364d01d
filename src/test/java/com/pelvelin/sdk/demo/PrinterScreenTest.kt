/*
 * Exercises the printer demo screen and the printer API screen. Each test builds a screen and
 * clicks its buttons, then, since printing ends off the main thread, polls with waitFor until a
 * toast or the tv_result log shows the outcome. The demo receipt's text is caught by pointing
 * System.out at a buffer, and the PrinterStandIn.PAPER_OUT system property turns on the
 * out-of-paper error; both are process-wide, so each is restored in a finally block.
 */
package com.pelvelin.sdk.demo

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.tordedex.financial.service.PrinterStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class PrinterScreenTest {
    private fun <T : Activity> start(screen: Class<T>): T =
        Robolectric.buildActivity(screen).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun Activity.click(id: Int) = findViewById<TextView>(id).performClick()

    private fun Activity.log() = findViewById<TextView>(R.id.tv_result).text.toString()

    /** Printing runs on the printer's own thread; its callback reaches the screen through the main looper. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            // Fails with "timed out" once 5000 ms have passed and done() is still false; each
            // round idles the main looper, then sleeps 5 ms.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun demoReceiptLinesArePrintedInOrderAndFinishShows() {
        val stdout = System.out
        val paper = ByteArrayOutputStream()
        // Autoflush makes each println reach the buffer at once.
        System.setOut(PrintStream(paper, true))
        try {
            start(PrinterDemoActivity::class.java).click(R.id.btn_example1)
            waitFor { ShadowToast.getTextOfLatestToast() == "Print successful, turn off the printer" }
        } finally {
            System.setOut(stdout)
        }
        val printed = paper.toString()
        var at = 0
        // indexOf starts from the previous match, so each part must appear after the one before
        // it; a missing or out-of-order part gives -1 and fails.
        for (part in listOf("XXX Supermarket", "Address:", "Time：", "Name", "Price", "Number", "Milk", "Break",
                "QR_CODE", "HelloXC888", "Thanks for")) {
            at = printed.indexOf(part, at)
            assertTrue("$part in order in:\n$printed", at >= 0)
        }
    }

    @Test
    fun demoReceiptWithPaperOutShowsTheError() {
        System.setProperty(PrinterStandIn.PAPER_OUT, "true")
        try {
            start(PrinterDemoActivity::class.java).click(R.id.btn_example1)
            waitFor { ShadowToast.getTextOfLatestToast() == "Print fail，code = -50005, msg = Out of paper" }
        } finally {
            System.clearProperty(PrinterStandIn.PAPER_OUT)
        }
    }

    @Test
    fun grayGotIsTheGraySet() {
        val screen = start(PrintAPITestActivity::class.java)
        // The gray level entered as 2500 is expected back as GRAY_100.
        screen.findViewById<EditText>(R.id.et_gray).setText("2500")
        screen.click(R.id.btn_set_gray)
        screen.click(R.id.btn_getgray)
        // Runs the main looper so the get result reaches the log before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.log(), screen.log().contains("Command：Get gray: GRAY_100"))
    }

    @Test
    fun printingWithPaperOutShowsTheError() {
        System.setProperty(PrinterStandIn.PAPER_OUT, "true")
        try {
            val screen = start(PrintAPITestActivity::class.java)
            // The printer is opened and one line added before printing is started.
            screen.click(R.id.btn_open)
            screen.click(R.id.btn_addtext_single)
            screen.click(R.id.btn_startprint)
            waitFor { screen.log().contains("Print fail，code = -50005, msg = Out of paper") }
        } finally {
            System.clearProperty(PrinterStandIn.PAPER_OUT)
        }
    }
}
