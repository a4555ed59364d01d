/*
 * Drives the ECR screens under Robolectric: EcrActivity lists serial ports and matched devices,
 * and EcrQrActivity and EcrTouchActivity pair with a peer. Each test opens ports through list rows
 * or pairs by scanning a peer string, handed over in the system property standin.ecr.peer. The
 * matched devices are read back from the list or from MyApplication.getDevicesList. Connections
 * and echoes finish on other threads, so tests poll with real sleeps between main-looper idles.
 * Activities are moved through pause, stop, restart and resume by hand, as Android would when one
 * screen covers another.
 */
package com.pelvelin.sdk.demo

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EcrScreenTest {
    @After
    fun forgetPeer() {
        // Clears the peer string so one test's value cannot reach the next test's scan.
        System.clearProperty("standin.ecr.peer")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unlike a silent wait, this fails the test with the name of what it waited for once 5 s have
     * passed without done() turning true.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
    }

    private fun startEcr(): ActivityController<EcrActivity> {
        idle() // the app binds the service stand-in
        // The idle after setup lets the screen's queued work, such as filling its lists, run
        // before the test looks at it.
        return Robolectric.buildActivity(EcrActivity::class.java).setup().also { idle() }
    }

    private fun rows(screen: EcrActivity, list: Int): List<View> {
        // Idling first lets the RecyclerView lay out its latest data. Only laid-out children are
        // returned, so rows scrolled off screen would be missing.
        idle()
        val rv = screen.findViewById<RecyclerView>(list)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun rowTexts(screen: EcrActivity, list: Int, text: Int) =
        rows(screen, list).map { it.findViewById<TextView>(text).text.toString() }

    private fun openPort(screen: EcrActivity, port: String) {
        // first throws NoSuchElementException when no row shows that port name.
        rows(screen, R.id.list_port)
            .first { it.findViewById<TextView>(R.id.text_port_name).text == port }
            .findViewById<View>(R.id.btn_open_port).performClick()
    }

    /** Scans, on the QR screen, the string the peer shows. */
    private fun scan(qr: EcrQrActivity, peerString: String) {
        // The property is set before the click so it is in place when the scan runs.
        System.setProperty("standin.ecr.peer", peerString)
        qr.findViewById<View>(R.id.btn_scan_qr).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Pairs on the QR screen by scanning the host string the peer shows. */
    private fun pairByQr(qr: EcrQrActivity, hostString: String) {
        // Clearing toasts first keeps an earlier "Device connected" from ending the wait before
        // this pairing has connected.
        ShadowToast.reset()
        scan(qr, hostString)
        waitFor("the connection") { ShadowToast.getTextOfLatestToast() == "Device connected" }
    }

    private fun openQr(ecr: ActivityController<EcrActivity>): ActivityController<EcrQrActivity> {
        ecr.get().findViewById<View>(R.id.btn_scan).performClick()
        // Robolectric records the started intent rather than starting the activity, so the test
        // builds the QR screen itself from that same intent.
        val intent = shadowOf(ecr.get()).nextStartedActivity
        assertEquals(EcrQrActivity::class.java.name, intent.component!!.className)
        // The ECR screen is paused and stopped as if covered, so its later restart and resume can
        // refresh its lists.
        ecr.pause().stop()
        return Robolectric.buildActivity(EcrQrActivity::class.java, intent).setup()
    }

    @Test
    fun openedPortEchoesTheSentBytes() {
        val screen = startEcr().get()
        // Ports are listed in this fixed order.
        assertEquals(listOf("ttyS0", "ttyS1", "ttyUSB0"), rowTexts(screen, R.id.list_port, R.id.text_port_name))

        openPort(screen, "ttyS1")
        assertEquals("Port opened", ShadowToast.getTextOfLatestToast())
        val devices = rows(screen, R.id.list_match_device)
        // Opening a port adds a matched device whose address is the port name.
        assertEquals(listOf("ttyS1"), devices.map { it.findViewById<TextView>(R.id.device_address).text.toString() })

        // Clicking the row selects that device as the target of Send.
        devices[0].performClick()
        screen.findViewById<EditText>(R.id.edit_send_data).setText("PING 42")
        screen.findViewById<View>(R.id.btn_send).performClick()
        val received = screen.findViewById<TextView>(R.id.text_receive_data)
        waitFor("the echo") { received.text.isNotEmpty() }
        // The opened port sends back exactly the text that was written to it.
        assertEquals("PING 42", received.text.toString())
    }

    @Test
    fun qrClientPairingConnectsAndListsTheDevice() {
        val ecr = startEcr()
        val qr = openQr(ecr)
        pairByQr(qr.get(), "HOST:1:10.0.0.5:9000")
        // The QR screen is closed and the ECR screen brought back, which is when its device list
        // must show the paired link.
        qr.pause().stop().destroy()
        ecr.restart().resume()
        // A network pairing appears with the address "net".
        assertEquals(listOf("net"), rowTexts(ecr.get(), R.id.list_match_device, R.id.device_address))
    }

    @Test
    fun aPeerStringWithTooFewFieldsIsRejectedWithoutACrash() {
        val qr = openQr(startEcr()).get()
        val touch = Robolectric.buildActivity(EcrTouchActivity::class.java).setup().get()
        val crashes = mutableListOf<Throwable>()
        // The default handler is swapped for one that records the exception, so a crash on any
        // thread becomes a test failure instead of ending the run. The finally block puts the
        // original back.
        val appDies = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            // The HOST string has one field fewer than in the pairing tests, and the BT string is
            // also short.
            for (peerString in listOf("HOST:1:10.0.0.5", "BT:1:00:11")) {
                scan(qr, peerString)
                // HOST strings go to the Wi-Fi client button and all others to the Bluetooth one,
                // so each malformed string reaches the matching connect path.
                touch.findViewById<View>(if (peerString.startsWith("HOST")) R.id.btn_wifi_nfc_client else R.id.btn_bluetooth_nfc_client).performClick()
                idle()
                // Gives background threads time to fail, if they would, before the next string and
                // the final check.
                Thread.sleep(300)
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appDies)
        }
        // Comparing against an empty list prints any recorded crashes in the failure message.
        assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
    }

    @Test
    fun aSecondDeviceWithTheSameAddressReplacesTheFirst() {
        val ecr = startEcr()
        val qr = openQr(ecr)
        pairByQr(qr.get(), "HOST:1:10.0.0.5:9000")
        // Same host and address as the first pairing but a different port.
        pairByQr(qr.get(), "HOST:1:10.0.0.5:9001")
        qr.pause().stop().destroy()
        ecr.restart().resume()
        assertEquals(listOf("net"), rowTexts(ecr.get(), R.id.list_match_device, R.id.device_address))
        val device = (ecr.get().application as MyApplication).getDevicesList().single()
        // The one remaining entry holds the second pairing's port, 9001, so the later device
        // replaced the earlier one rather than being added.
        assertEquals("HOST:0:10.0.0.5:9001", device.connector!!.connectInfo)
    }

    @Test
    fun clearEmptiesTheListAndClearedDevicesStayGone() {
        val ecr = startEcr()
        val qr = openQr(ecr)
        pairByQr(qr.get(), "HOST:1:10.0.0.5:9000")
        qr.pause().stop().destroy()
        val screen = ecr.restart().resume().get()
        openPort(screen, "ttyS0")
        // Matched devices are listed in the order they were added: the network pairing first, then
        // the opened port.
        assertEquals(listOf("net", "ttyS0"), rowTexts(screen, R.id.list_match_device, R.id.device_address))
        // Selecting a device before Clear lets the test check that Clear drops the selection too.
        rows(screen, R.id.list_match_device)[0].performClick()

        screen.findViewById<View>(R.id.btn_clear).performClick()
        assertEquals(0, rows(screen, R.id.list_match_device).size)
        screen.findViewById<View>(R.id.btn_send).performClick()
        // With the list cleared, Send has no selected device and only reports it in a toast.
        assertEquals("Send failed: select a paired device", ShadowToast.getTextOfLatestToast())

        // Links opened later are heard by no screen that is gone, so nothing cleared comes back.
        openPort(screen, "ttyUSB0")
        // Gives any late callback from the ttyUSB0 link time to arrive before ttyS1 is opened.
        Thread.sleep(300)
        openPort(screen, "ttyS1")
        // Only the two ports opened after Clear appear, in the order opened.
        assertEquals(listOf("ttyUSB0", "ttyS1"), rowTexts(screen, R.id.list_match_device, R.id.device_address))
    }
}
