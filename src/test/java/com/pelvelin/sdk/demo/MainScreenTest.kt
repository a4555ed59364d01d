/*
 * Drives the app's main menu. Each test starts MainActivity and idles the main looper, then checks
 * the start toast, title and rows, checks that each row starts its screen, or walks the
 * transaction row through its two dialogs. Those dialogs write the choice into DeviceConfig, which
 * the test reads right after each confirmation.
 */
package com.pelvelin.sdk.demo

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelvelin.sdk.demo.constant.DeviceConfig
import com.pelvelin.sdk.demo.test.TimingTestActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun startShowsInitSuccessAndTheTenRows() {
        val main = start()
        assertEquals("Init success", ShadowToast.getTextOfLatestToast())
        assertEquals(main.getString(R.string.app_name), main.findViewById<TextView>(R.id.tv_title).text.toString())
        // The rows are the children of the first child of the R.id.main layout.
        val rows = main.findViewById<ViewGroup>(R.id.main).getChildAt(0) as ViewGroup
        assertEquals(10, rows.childCount)
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.title_text).text.toString() }
        assertEquals(main.getString(R.string.check_card_test), titles[0])
        assertEquals(main.getString(R.string.btn_execution_time_test_title), titles[9])
    }

    @Test
    fun eachRowOpensItsScreen() {
        val main = start()
        // The transaction row is left out; it opens dialogs, which chooseMechanism() walks
        // through.
        val screens = mapOf(
            R.id.cardReader to CardReaderActivity::class.java,
            R.id.btn_security to SecurityActivity::class.java,
            R.id.btn_general to GeneralActivity::class.java,
            R.id.btn_pinpad to PinpadActivity::class.java,
            R.id.btn_camera to ScanActivityMain::class.java,
            R.id.btn_emv to EmvActivity::class.java,
            R.id.btn_print to PrinterActivity::class.java,
            R.id.btn_ecr to EcrActivity::class.java,
            R.id.btn_execution_time_test to TimingTestActivity::class.java,
        )
        // nextStartedActivity takes each started intent off Robolectric's queue, so each round
        // sees only its own click's intent; building the screen from that intent also checks that
        // it sets up.
        for ((row, screen) in screens) {
            main.findViewById<View>(row).performClick()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, started.component?.className)
            Robolectric.buildActivity(screen, started).setup()
            idle()
        }
    }

    /** Picks the mechanism at [position], then confirms the second dialog with [keyBits] chosen in its first group. */
    private fun chooseMechanism(main: MainActivity, position: Int, keyBits: Int = 0) {
        main.findViewById<View>(R.id.btn_transaction).performClick()
        idle()
        // Selects the list item at position in the first dialog before confirming it.
        latestDialog().listView.performItemClick(null, position, position.toLong())
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val groups = latestDialog().findViewById<ViewGroup>(R.id.container)!!
        // The container holds other views besides option groups, so only RadioGroup children are
        // kept; keyBits picks a child of the first one.
        val first = (0 until groups.childCount).map { groups.getChildAt(it) }.filterIsInstance<RadioGroup>().first()
        first.check(first.getChildAt(keyBits).id)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun transactionRowWritesTheChosenMechanism() {
        val main = start()
        chooseMechanism(main, 0)
        // Position 0 with the first key choice stores 1, 0, 12 and 0 in these fields and then
        // starts TransActivity.
        assertEquals(listOf(1, 0, 12, 0), with(DeviceConfig) { listOf(encryptionMechanism, encryptionAlgorithm, pinKeyIndex, pinFormatMode) })
        assertEquals(TransActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        chooseMechanism(main, 4, keyBits = 2)
        // Position 4 with choice 2 in the first group overwrites the same fields with 2, 16, 8 and
        // 4.
        assertEquals(listOf(2, 16, 8, 4), with(DeviceConfig) { listOf(encryptionMechanism, encryptionAlgorithm, pinKeyIndex, pinFormatMode) })
    }
}
