/*
 * The EMV parameter screen started as the app starts it, bound to the service stand-in: its rows
 * are clicked and the toasts and dialogs it shows are read.
 */
package com.pelvelin.sdk.demo

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.pelvelin.sdk.demo.util.AidUtil
import com.tordedex.financial.util.emv.tlv.HexUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The tall screen matters because click() searches only the RecyclerView's current children, and a
 * RecyclerView creates child views only for rows that fit on screen; with 4000dp of height every
 * row is laid out and can be found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class EmvScreenTest {
    private lateinit var screen: EmvActivity
    /**
     * Latest dialog seen just before the last click(); awaitDialogMessage() skips it, because
     * ShadowDialog would still report it as latest until the click opens a new one.
     */
    private var dialogBeforeClick: Dialog? = null

    @Before
    fun start() {
        screen = Robolectric.buildActivity(EmvActivity::class.java).setup().get()
        idle()
    }

    @Test
    fun defaultParametersThenGetAidsListsTheAidUtilAids() {
        click(R.string.btn_text_emv_load_default_param_title)
        assertEquals("✅ Load default EMV parameters Success", awaitToast())

        click(R.string.btn_text_emv_get_aid_title)
        // Expected dialog text has one entry per AidUtil AID: its bytes as hex, five spaces, then
        // Contact when TypeIndicator is true and Contactless otherwise, with entries separated by
        // a blank line.
        val expected = AidUtil.createAidList().joinToString("\n\n") {
            "${HexUtil.toHexString(it.AID)}     ${if (it.TypeIndicator) "Contact" else "Contactless"}"
        }
        assertEquals(expected, awaitDialogMessage())
    }

    @Test
    fun singleAidFromTheInputDialogIsListedByGet() {
        click(R.string.btn_text_emv_set_single_aid_title)
        val input = ShadowDialog.getLatestDialog() as AlertDialog
        input.window!!.decorView.allViews.filterIsInstance<EditText>().first().setText("A0000009991010")
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("✅ Set single AID Success", awaitToast())

        click(R.string.btn_text_emv_get_aid_title)
        // Only containment is checked, so other AIDs in the list do not affect the result.
        assertTrue(awaitDialogMessage().contains("A0000009991010     Contact"))
    }

    @Test
    fun deletedCapksLeaveNoneToGet() {
        click(R.string.btn_text_emv_set_capk_title)
        assertEquals("✅ Set CAPK list Success", awaitToast())
        click(R.string.btn_text_emv_get_capk_title)
        assertTrue(awaitDialogMessage().startsWith("A000000003     01"))

        click(R.string.btn_text_emv_delete_capk_title)
        assertEquals("✅ Delete CAPKs Success", awaitToast())
        click(R.string.btn_text_emv_get_capk_title)
        // With no CAPKs left the screen answers with a toast instead of a dialog, so awaitToast()
        // is used here.
        assertEquals("CAPK is empty", awaitToast())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks the list row whose title is the given string, as a finger would. */
    private fun click(title: Int) {
        // Cleared so awaitToast() waits for a toast raised by this click, not one left from an
        // earlier step.
        ShadowToast.reset()
        dialogBeforeClick = ShadowDialog.getLatestDialog()
        val text = screen.getString(title)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Matches the row by the text of its title_text view; first() throws
        // NoSuchElementException when no laid-out row has that title.
        list.children.first { it.findViewById<TextView>(R.id.title_text)?.text == text }.performClick()
        idle()
    }

    /** Work runs on Dispatchers.IO: idles the main looper until the condition holds (5 s at most). */
    private fun <T : Any> await(what: () -> T?): T {
        // Deadline of 5000 ms of wall time; each round idles the looper, checks, then sleeps 10
        // ms, and a non-null value ends the wait at once.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing shown in time")
    }

    private fun awaitToast(): String = await { ShadowToast.getTextOfLatestToast() }

    private fun awaitDialogMessage(): String {
        // Null keeps the wait going until an AlertDialog other than the one seen before the click
        // appears; its text comes from the standard android.R.id.message view.
        return await {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== dialogBeforeClick }
                ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        }
    }
}
