/*
 * Pinpad screen started as the app starts it, bound to the pinpad stand-in (which types the PIN of
 * its input file) and the security stand-in (which holds the PIN key): rows are tapped, the
 * mechanism and option dialogs answered, and the toasts, subtitle and keypad dialog read back.
 */
package com.pelvelin.sdk.demo

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelvelin.sdk.demo.base.TwoLinePreference
import com.pelvelin.sdk.demo.view.PinpadKeyboardDialog
import com.tordedex.financial.constant.errorcode.PinpadError
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.service.PinpadStandIn
import com.tordedex.financial.util.emv.tlv.HexUtil
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PinpadScreenTest {
    private lateinit var screen: PinpadActivity
    /**
     * PIN that PinpadStandIn types, read from the file named by its PIN_PROPERTY system property
     * or from the default path, with surrounding whitespace trimmed.
     */
    private val pin = File(System.getProperty(PinpadStandIn.PIN_PROPERTY, "stubs/service/pinpad_pin.txt")).readText().trim()
    /**
     * 16-byte key written as the PIN key, and used by the test to decrypt the PIN block.
     */
    private val tpk = HexUtil.parseHex("0123456789ABCDEFFEDCBA9876543210")

    @Before
    fun start() {
        screen = Robolectric.buildActivity(PinpadActivity::class.java).setup().get()
        idle()
    }

    @Test
    fun defaultPinpadGivesTheFormat0BlockUnderTheMkSkPinKey() {
        // DUKPT-AES first: no initial key is loaded, and it leaves the algorithm at AES.
        choose(R.id.btn_show_def_pinpad, 4)
        assertEquals("errorCode =${PinpadError.PINPAD_ERROR_NO_KEY}", waitFor { ShadowToast.getTextOfLatestToast() })

        // The PIN key must be stored (result 0) before the MK/SK entry, which encrypts under it.
        assertEquals(0, FinancialEngine.getSecurityManager()!!.writeKeyMKSK(1, 99, 3, 0, 12, tpk, 0, null))
        choose(R.id.btn_show_def_pinpad, 0)  // MK/SK-TDES, format 0, keys in order, no bypass
        val shown = waitFor { ShadowToast.getTextOfLatestToast() }
        // The toast holds the PIN block after "pinBlock =" up to the next comma, and ends with a
        // null KSN.
        assertEquals("ksn =null", shown.substringAfter(", "))
        val block = Cipher.getInstance("DESede/ECB/NoPadding").run {
            // The 16-byte key becomes the 24-byte triple-DES form by appending its first 8 bytes,
            // so the first and third DES keys are equal.
            init(Cipher.DECRYPT_MODE, SecretKeySpec(tpk + tpk.copyOf(8), "DESede"))
            doFinal(HexUtil.parseHex(shown.substringAfter("pinBlock =").substringBefore(",")))
        }
        // Format 0 PIN field: 0, the PIN length as one hex digit, the PIN, then F padding to 16
        // digits; a PIN of 1234 gives 041234FFFFFFFFFF.
        val pinField = HexUtil.parseHex("0${pin.length.toString(16)}$pin".padEnd(16, 'F'))
        // PAN field: four zeros and the 12 PAN digits before the last one, here 0000768020672566
        // from 6217680206725660.
        val panField = HexUtil.parseHex("0000" + "6217680206725660".dropLast(1).takeLast(12))
        // The decrypted block must equal the two fields XORed byte by byte.
        assertEquals(HexUtil.toHexString(ByteArray(8) { (pinField[it].toInt() xor panField[it].toInt()).toByte() }), HexUtil.toHexString(block))
    }

    @Test
    fun customKeypadShowsShuffledKeysAndCompletesTheEntry() {
        assertEquals(0, FinancialEngine.getSecurityManager()!!.writeKeyMKSK(1, 99, 3, 0, 12, tpk, 0, null))
        // Picks choice 0 in the first option group and choice 1 in the second.
        choose(R.id.btn_show_custom_pinpad, 0, 0, 1)  // MK/SK-TDES, format 0, keys shuffled
        val dialog = ShadowDialog.getLatestDialog() as PinpadKeyboardDialog
        val digits = listOf(R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9)
        // takeIf returns the dialog only once it is no longer showing, so this waits until the
        // entry closes the keypad.
        waitFor { dialog.takeIf { !it.isShowing } }
        // choose() reset the toasts, so null means this entry showed none.
        assertNull(ShadowToast.getTextOfLatestToast())
        // The input field shows one asterisk per PIN digit.
        assertEquals("*".repeat(pin.length), dialog.findViewById<TextView>(R.id.edit_input)!!.text.toString())
        // Sorting the key labels checks that each digit 0 to 9 sits on exactly one key, whatever
        // order the shuffle gave.
        assertEquals((0..9).map { "$it" }, digits.map { dialog.findViewById<TextView>(it)!!.text.toString() }.sorted())
    }

    @Test
    fun blindModeSwitchesAndReadsBack() {
        // These rows answer synchronously: their toasts and subtitle are read right after each
        // click, without idling the looper.
        val switch = screen.findViewById<TwoLinePreference>(R.id.btn_switch_blind_mode)
        assertEquals("Switch to blind mode", switch.subtitle)
        switch.performClick()
        assertEquals("✅ Switch blind mode: success", ShadowToast.getTextOfLatestToast())
        assertEquals("Switch to normal mode", switch.subtitle)
        screen.findViewById<View>(R.id.btn_is_blind_mode_enable).performClick()
        assertEquals("Current pinpad mode: blind mode", ShadowToast.getTextOfLatestToast())
        switch.performClick()
        screen.findViewById<View>(R.id.btn_is_blind_mode_enable).performClick()
        assertEquals("Current pinpad mode: normal mode", ShadowToast.getTextOfLatestToast())
    }

    /** Taps the row, picks the mechanism, then the given choice per option group, confirming both. */
    private fun choose(row: Int, mechanism: Int, vararg picks: Int) {
        // Cleared so waitFor sees only a toast raised by this entry.
        ShadowToast.reset()
        screen.findViewById<View>(row).performClick()
        idle()
        val mechanisms = ShadowDialog.getLatestDialog() as AlertDialog
        mechanisms.listView.performItemClick(null, mechanism, 0L)
        mechanisms.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val options = ShadowDialog.getLatestDialog() as AlertDialog
        val container = options.findViewById<LinearLayout>(R.id.container)!!
        val groups = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<RadioGroup>()
        // picks[i] is clicked in the i-th RadioGroup; groups without a pick keep their default
        // choice, and more picks than groups throws IndexOutOfBoundsException.
        picks.forEachIndexed { group, pick -> groups[group].getChildAt(pick).performClick() }
        options.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun <T> waitFor(value: () -> T?): T {
        // At most 400 rounds of idling plus a 5 ms sleep, about 2 s of sleeping, before it fails.
        repeat(400) {
            idle()
            value()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("nothing shown")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
