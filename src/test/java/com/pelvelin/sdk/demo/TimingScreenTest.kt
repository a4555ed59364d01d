/*
 * Execution-time test screens started from TimingTestActivity as the app starts it, bound to the
 * stand-ins: configuration (keys, EMV parameters, mechanism), a timed transaction on the card file's
 * card with the pinpad stand-in's PIN, a timed card read and the records screen.
 */
package com.pelvelin.sdk.demo

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obratec.custom.keyboardlib.KeyboardDialog
import com.pelvelin.sdk.demo.enums.ConfigEnum
import com.pelvelin.sdk.demo.enums.GroupedFunction
import com.pelvelin.sdk.demo.enums.TimingTestEnum
import com.pelvelin.sdk.demo.test.TimingCardReaderActivity
import com.pelvelin.sdk.demo.test.TimingConfigActivity
import com.pelvelin.sdk.demo.test.TimingDetailActivity
import com.pelvelin.sdk.demo.test.TimingTestActivity
import com.pelvelin.sdk.demo.test.TimingTransActivity
import com.pelvelin.sdk.demo.test.TimingTransResultActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.obratec.custom.keyboardlib.R as KeyboardR

@RunWith(RobolectricTestRunner::class)
class TimingScreenTest {
    /**
     * The menu screen, from which open() starts every other screen in these tests.
     */
    private lateinit var menu: TimingTestActivity

    @Before
    fun start() {
        menu = Robolectric.buildActivity(TimingTestActivity::class.java).setup().get()
        idle()
        // The records live as long as the process: start from none.
        assertEquals("clear success.", toastOf { tap(menu, TimingTestEnum.TIMING_EMV_CLEAR) })
        // The card-reader records are cleared as well; its toast is not checked.
        tap(menu, TimingTestEnum.TIMING_CARDREADER_CLEAR)
    }

    @Test
    fun configurationErasesLoadsKeysAndEmvParameters() {
        // The four toasts come back in configure's order: erase, MK/SK key, EMV parameters,
        // mechanism.
        assertEquals(listOf("✅ Erase all keys Success", "✅ Inject key Success", "✅ Load EMV Parameters Success",
            "✅ Choose the PIN encryption mechanism Success"), configure())
        val config = open<TimingConfigActivity> { menu.findViewById<View>(R.id.iv_view).performClick() }
        // Picks 0,0 for the DUKPT injection and 1,0,0 for the TR-31 one, one per radio group.
        assertEquals("✅ Inject TDES initial key Success", toastOf { tap(config, ConfigEnum.LOAD_DUKPT_DES, 0, 0) })
        assertEquals("✅ Inject TR-31 key Success", toastOf { tap(config, ConfigEnum.LOAD_TR31_KEY, 1, 0, 0) })
    }

    @Test
    fun timedTransactionShowsItsResultDurationsAndRecord() {
        configure()
        val trans = open<TimingTransActivity> { tap(menu, TimingTestEnum.TIMING_EMV) }
        // This keyboard takes the amount: the digits 1234 show as 12.34 on the result screen.
        val keyboard = waitFor { ShadowDialog.getLatestDialog() as? KeyboardDialog }
        val grid = keyboard.findViewById<GridLayout>(KeyboardR.id.dialog_grid)!!
        "1234".forEach { digit ->
            (0 until grid.childCount).map { grid.getChildAt(it) }
                .first { it.findViewById<TextView>(KeyboardR.id.text)?.text?.toString() == "$digit" }.performClick()
        }
        keyboard.findViewById<View>(KeyboardR.id.dialog_confirm).performClick()
        // The card file's card has two applications: take the first.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // The application dialog has no radio container, so confirm(0) clicks list row 0.
        confirm(0)
        // peekNextStartedActivity leaves the intent queued, so open() can then take it and check
        // its target.
        val result = open<TimingTransResultActivity>(trans) { waitFor<Any> { shadowOf(trans).peekNextStartedActivity() } }
        assertEquals("Payment Success ", result.text(R.id.tvStatus))
        assertEquals("12.34", result.text(R.id.tvAmount))
        val confirmed = Regex("Card type confirmation: (\\d+) ms").matchEntire(result.text(R.id.tvConfirmCardTypeDuration))!!
        val read = Regex("Card read: (\\d+) ms").matchEntire(result.text(R.id.tvCardReadSuccessDuration))!!
        // The card-read duration must be at least the card-type confirmation duration.
        assertTrue(read.groupValues[1].toLong() >= confirmed.groupValues[1].toLong())

        val records = open<TimingDetailActivity>(result) { result.findViewById<View>(R.id.btnTimingStats).performClick() }
        // substringAfter drops each row's first line, which is not fixed. The one record must
        // repeat the two duration lines from the result screen.
        assertEquals(listOf("Result: Success\nCard type: Contact\n${confirmed.value}\n${read.value}"),
            texts(records.findViewById(R.id.recyclerView)).map { it.substringAfter("\n") })
        // With one record, the average equals that record's card-read time.
        assertEquals("Average card read: ${read.groupValues[1]} ms", records.text(R.id.tvAvgCardReadSuccessTime))
        assertEquals("Records cleared", toastOf { records.findViewById<View>(R.id.btnClearData).performClick() })
        // After clearing, the list is hidden and the empty text shows.
        assertEquals(View.GONE, records.findViewById<View>(R.id.recyclerView).visibility)
        assertEquals("No transaction records", records.text(R.id.tvEmpty))
    }

    /** Erases the keys, loads the MK/SK PIN key and the EMV parameters, picks MK/SK-TDES; the toasts. */
    private fun configure(): List<String> {
        // A fresh config screen is opened from the menu on each call.
        val config = open<TimingConfigActivity> { menu.findViewById<View>(R.id.iv_view).performClick() }
        return listOf(
            toastOf { tap(config, ConfigEnum.PED_ERASE) },
            toastOf { tap(config, ConfigEnum.LOAD_MK_SK_KEY, 0, 2, 0, 0, 0) },  // PIN key, slot 12
            toastOf { tap(config, ConfigEnum.LOAD_EMV_PARAM) },
            toastOf { tap(config, ConfigEnum.SELECT_ENCRYPTION_MECHANISM, 0); confirm(0, 0, 0) },
        )
    }

    @Test
    fun mechanismChosenIsTheOneViewed() {
        val config = open<TimingConfigActivity> { menu.findViewById<View>(R.id.iv_view).performClick() }
        // Pick 3 and then 0,1,1 must read back in the config view as Dukpt_TDES with index 5,
        // shuffled keys and PIN bypass allowed.
        tap(config, ConfigEnum.SELECT_ENCRYPTION_MECHANISM, 3)
        assertEquals("✅ Choose the PIN encryption mechanism Success", toastOf { confirm(0, 1, 1) })
        tap(config, ConfigEnum.VIEW_CONFIG)
        val shown = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertTrue(shown.toString(), shown.contains("Encryption mechanism: Dukpt_TDES\n\n") &&
            shown.contains("PIN key index: DUKPT_TDES_TIK_INDEX [5]") && shown.contains("Keys in order: Keys shuffled") &&
            shown.contains("PIN bypass: Allow PIN bypass"))
    }

    @Test
    fun timedCardReadIsShownListedAndCleared() {
        val reader = open<TimingCardReaderActivity> { tap(menu, TimingTestEnum.TIMING_CARDREADER) }
        reader.findViewById<View>(R.id.bt_start_check).performClick()
        confirm(2)  // Contact
        assertEquals("Contact card found", reader.findViewById<TextView>(R.id.tv_result).text.toString())
        val info = reader.findViewById<TextView>(R.id.tv_info).text.toString()
        // The info text must begin with the measured check time, followed by the card type.
        assertTrue(info, Regex("^Check card time: \\d+ ms\nCardType: ").containsMatchIn(info))

        val records = open<TimingDetailActivity> { tap(menu, TimingTestEnum.TIMING_CARDREADER_VIEW_RECORD) }
        val rows = texts(records.findViewById(R.id.recyclerView))
        assertEquals(1, rows.size)
        assertTrue(rows[0], Regex("Result: Success\nCard type: Contact\nCheck card: \\d+ ms$").containsMatchIn(rows[0]))
        assertTrue(records.text(R.id.tvAvgCardReadSuccessTime).matches(Regex("Average check card: \\d+ ms")))
        assertEquals("Records cleared", toastOf { records.findViewById<View>(R.id.btnClearData).performClick() })
        assertEquals(View.VISIBLE, records.findViewById<View>(R.id.tvEmpty).visibility)
        // With no records, the average shows 0 ms.
        assertEquals("Average check card: 0 ms", records.text(R.id.tvAvgCardReadSuccessTime))
    }

    /** Taps the row of [entry] in the screen's grouped list; [picks] choose in the dialog it opens. */
    private fun tap(screen: Activity, entry: Enum<*>, vararg picks: Int) {
        ShadowDialog.reset()
        // Every constant of the entry's enum is cast to GroupedFunction. An enum that does not
        // implement it fails here with a ClassCastException.
        val all = entry.declaringJavaClass.enumConstants!!.map { it as GroupedFunction }
        // The same row formula as elsewhere: the ordinal plus the number of distinct groups up to
        // and including this entry, one header per group.
        val position = entry.ordinal + all.take(entry.ordinal + 1).map { it.group }.distinct().size
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 320, 470)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        // With no picks, any dialog the tap opened is left open for the caller.
        if (picks.isNotEmpty()) confirm(*picks)
    }

    /** In the latest dialog, picks a row of its list or one radio per group, and confirms. */
    private fun confirm(vararg picks: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A null container marks a list dialog, for which picks go to the list instead.
        val groups = dialog.findViewById<LinearLayout>(R.id.container)?.let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<RadioGroup>()
        }
        // In a list dialog, each pick clicks that list row, so one pick is the normal case. With
        // radio groups, pick i is applied to group i.
        picks.forEachIndexed { i, pick ->
            if (groups == null) dialog.listView.performItemClick(null, pick, pick.toLong())
            else groups[i].getChildAt(pick).performClick()
        }
        // Confirming, then idling, runs whatever the click posted on the main looper.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Runs [action] and starts the activity it asked [from] for, as the system would. */
    private inline fun <reified T : Activity> open(from: Activity = menu, action: () -> Unit): T {
        action()
        // nextStartedActivity removes the intent, so a later open() from the same screen sees the
        // next one. The screen is built from it, since Robolectric starts nothing itself.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }
    }

    private fun toastOf(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        return waitFor { ShadowToast.getTextOfLatestToast() }
    }

    /** Lets the main looper's clock run (20 ms a step) while the stand-ins' threads work. */
    private fun <T> waitFor(value: () -> T?): T {
        // Each step moves the looper clock 20 ms, so postDelayed work such as search timeouts can
        // fire. 1000 steps give up to 20 s of looper time, with 5 ms real sleeps between them.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("nothing shown")
    }

    private fun texts(list: RecyclerView): List<String> {
        list.measure(0, 0)
        // The tall layout lets every row get a view holder. A row beyond 2000 pixels would have
        // none, and the lookup would fail.
        list.layout(0, 0, 320, 2000)
        return (0 until list.adapter!!.itemCount).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView as ViewGroup
            // Each row's first child holds only TextViews; their texts are joined with newlines,
            // so three views give "a\nb\nc".
            val inner = row.getChildAt(0) as ViewGroup
            (0 until inner.childCount).joinToString("\n") { (inner.getChildAt(it) as TextView).text }
        }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
