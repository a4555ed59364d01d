// Card reader screen (CardReaderActivity) run with the app and its card reader stand-in.
package com.pelvelin.sdk.demo

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Each test starts a fresh CardReaderActivity, drives it through its button dialogs and reads the
 * two result views.
 */
@RunWith(RobolectricTestRunner::class)
class CardReaderScreenTest {
    private lateinit var screen: CardReaderActivity

    @Before
    fun start() {
        // setup runs create, start and resume; the idle after it runs whatever the screen queued
        // on the main looper.
        screen = Robolectric.buildActivity(CardReaderActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * tv_result holds the short outcome line, and tv_content holds the details that the asserts
     * match against.
     */
    private fun title() = screen.findViewById<TextView>(R.id.tv_result).text.toString()
    private fun content() = screen.findViewById<TextView>(R.id.tv_content).text.toString()

    /** Clicks the button, ticks the given rows of its list dialog and confirms. */
    private fun choose(button: Int, vararg rows: Int) {
        screen.findViewById<View>(button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Each position is ticked by clicking that row; a null view is enough because only the
        // position and id are used. With no rows given, the dialog is confirmed with nothing
        // ticked.
        rows.forEach { dialog.listView.performItemClick(null, it, it.toLong()) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Without this idle, results the screen posts to the main looper would not be visible yet
        // to the asserts.
        idle()
    }

    /** Clicks the button, types into the fields of its form dialog (null keeps one) and confirms. */
    private fun fill(button: Int, vararg values: String?) {
        screen.findViewById<View>(button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val fields = mutableListOf<EditText>()
        // Walks the dialog depth first, so fields are in layout order and values[i] goes to the
        // i-th EditText found.
        fun collect(v: View) {
            if (v is EditText) fields += v else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(dialog.findViewById<View>(R.id.container)!!)
        // A null entry leaves that field's default text. More values than fields would fail with
        // an index error.
        values.forEachIndexed { i, value -> value?.let { fields[i].setText(it) } }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Clicks the button, picks (group, row) radios of its choice dialog and confirms. */
    private fun pick(button: Int, vararg picks: Pair<Int, Int>) {
        screen.findViewById<View>(button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val container = dialog.findViewById<ViewGroup>(R.id.container)!!
        // Expects each radio group at odd index 2 * group + 1 of the container, so group 0 is
        // child 1 and group 2 is child 5. row is the index of the radio inside that group.
        picks.forEach { (group, row) -> (container.getChildAt(2 * group + 1) as ViewGroup).getChildAt(row).performClick() }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Work on Dispatchers.IO: waits until it is done (at most 5 s). */
    private fun await(done: () -> Boolean) {
        // This wait gives up silently after 5 s, so a timeout shows up as the caller's next assert
        // failing. Sleeping lets background threads finish, and idle runs what they posted back.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
        }
    }

    /** Waits until the details show. */
    private fun awaitContent(): String {
        await { content().isNotEmpty() }
        return content()
    }

    @Test
    fun checkCardFindsTheCardAndShowsItsTrack() {
        // Row 1 of the check-card list is ticked. The result is asserted without waiting, so it
        // must be on screen after a single idle.
        choose(R.id.bt_start_check, 1)
        assertEquals("Magstripe card found", title())
        assertTrue(content(), content().contains("Track2: 4761739001010010=30122010000000000000"))
    }

    @Test
    fun powerOnAllPowersTheCardsInterfaces() {
        choose(R.id.bt_card_open, 0)
        // Power-on finishes off the main thread, so the test waits for the title to change from
        // its in-progress text.
        await { title() != "Powering on…" }
        assertEquals("Power on success", title())
        // Row 2 of the card-exist list is checked once power-on has succeeded, and the reply must
        // start with result code 0.
        choose(R.id.bt_card_exist, 2)
        assertTrue(content(), content().startsWith("resultCode: 0\n"))
    }

    @Test
    fun checkCardForATypeTheCardIsNotTimesOutOnceItsTimeHasPassed() {
        choose(R.id.bt_start_check, 8)
        // idleFor moves the main looper's clock forward. At 4000 ms the title must not yet report
        // a timeout, and after another 1000 ms (5000 ms in all) it must, so the timeout for row 8
        // falls after 4 s and by 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertNotEquals("Check card timed out", title())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("Check card timed out", title())
    }

    @Test
    fun apduShowsTheResponseAndStatusWord() {
        // Confirming with no row ticked still sends an APDU. The reply shows the response bytes
        // first and the status word last.
        choose(R.id.bt_apud)
        assertEquals("APDU success", title())
        assertTrue(content(), content().startsWith("rspByteArray: 6F4D840E325041592E5359532E4444463031"))
        assertTrue(content(), content().endsWith("rswByteArray: 9000"))
    }

    @Test
    fun mifareWriteThenReadShowsTheWrittenBlock() {
        // The first two fields keep their defaults, which the expected text shows as block 4. The
        // third field gets 16 bytes as 32 hex digits.
        fill(R.id.bt_mifare_write, null, null, "00112233445566778899aabbccddeeff")
        assertEquals("\nBlock 4 :\nSuccess", awaitContent())
        fill(R.id.bt_mifare_read)
        // The read shows the same 16 bytes in two rows of eight, upper-case and space-separated.
        assertTrue(awaitContent(), content().startsWith("\nBlock 4 :\n00 11 22 33 44 55 66 77 \n88 99 AA BB CC DD EE FF"))
    }

    @Test
    fun mifareAuthWithAWrongKeyShowsTheError() {
        fill(R.id.bt_mifare_auth, "1", "A0A1A2A3A4A5")
        // A key of A0A1A2A3A4A5 for field value 1 must fail with the reader's code -77012.
        assertEquals("resultCode: -77012\nerrorMessage: Error", awaitContent())
    }

    @Test
    fun detectMifareNamesTheMifareCard() {
        // Picks radio 1 in group 0 of the choice dialog.
        pick(R.id.bt_detect_mifare, 0 to 1)
        awaitContent()
        assertEquals("Mifare card found", title())
    }

    @Test
    fun failedDetectShowsTheReadersMessage() {
        pick(R.id.bt_once_detect, 0 to 7)
        // Radio 7 in group 0 must fail with code -76052 and the reader's own message text.
        assertEquals("resultCode: -76052\nerrorMessage: detect card failed. No such card found", awaitContent())
    }

    @Test
    fun cardExistOfAnUnsupportedTypeShowsItsCode() {
        // Confirming with nothing ticked gives -70001. Like the APDU test, this result is on
        // screen without waiting.
        choose(R.id.bt_card_exist)
        assertEquals("resultCode: -70001\nerrorMessage: This card type is not supported", content())
    }
}
