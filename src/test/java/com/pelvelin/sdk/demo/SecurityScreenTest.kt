/*
 * Security screen started as the app starts it, bound to the security stand-in: rows are tapped,
 * dialog choices made and confirmed, and the toasts and result dialogs read back.
 */
package com.pelvelin.sdk.demo

import android.os.Looper
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pelvelin.sdk.demo.enums.SecurityFunctionItemEnum
import com.pelvelin.sdk.demo.enums.SecurityFunctionItemEnum.*
import com.tordedex.financial.service.SecurityStandIn
import com.tordedex.financial.util.emv.tlv.HexUtil
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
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

@RunWith(RobolectricTestRunner::class)
class SecurityScreenTest {
    private lateinit var screen: SecurityActivity

    @Before
    fun start() {
        screen = Robolectric.buildActivity(SecurityActivity::class.java).setup().get()
        idle()
    }

    /**
     * Two injections come first: picks 0,1 for the master key, then 0,4 for the data key under it.
     * The ENCRYPT_BY_MK_SK result dialog must then show a cipher text that differs from the clear
     * data, and a decryption equal to it.
     */
    @Test
    fun mkSkKeyEncryptsDecryptsAndShowsItsKcv() {
        // Picks are positions in the choice dialog's radio groups, one per group, in the order the
        // groups sit in the dialog.
        assertEquals("✅ Inject key Success", run(WRITE_TARGET_KEY_BY_MK_SK, 0, 1))  // master key, in clear
        assertEquals("✅ Inject key Success", run(WRITE_TARGET_KEY_BY_MK_SK, 0, 4))  // data key under it
        val shown = result(ENCRYPT_BY_MK_SK)
        val clear = SecurityActivity.CLEAN_DATA_BYTE_32
        assertTrue(shown, shown.contains("Encrypted String:\n    ") && !shown.contains("Encrypted String:\n    $clear"))
        assertTrue(shown, shown.endsWith("Decrypted string:\n    $clear"))
        // The expected KCV is worked out here, apart from the screen. The data key is the second
        // hex value decrypted under the first with two-key TDES. Its KCV is eight zero bytes
        // encrypted under that key, shown as the full 8-byte result in hex.
        val dataKey = tdes(Cipher.DECRYPT_MODE, "A0000000000000000000000000000002", "A0000000000000000000000000000005")
        val kcv = tdes(Cipher.ENCRYPT_MODE, HexUtil.toHexString(dataKey), "0000000000000000")
        assertEquals("KCV: ${HexUtil.toHexString(kcv)}", result(GET_KCV_BY_MK_SK, 0, 4))
    }

    @Test
    fun dukptAesWithPaddingRoundTripsAndShowsTheKsn() {
        assertEquals("✅ Inject AES initial key Success", run(WRITE_TIK_BY_DUKPT_AES))
        val shown = result(ENCRYPT_BY_DUKPT_AES_WITH_PADDING)
        // The KSN and the decrypted text are pinned exactly as the screen shows them after one
        // initial-key injection and one padded encryption.
        assertTrue(shown, shown.contains("Encrypted KSN:\n    128000000000000000000001"))
        assertTrue(shown, shown.contains("Decrypted string:\n    123456789A000000"))
    }

    @Test
    fun rsaGeneratedKeysEncryptAndDecrypt() {
        assertEquals("✅ Generate key pair Success", run(GENERATE_RSA_KEY))
        val shown = result(ENCRYPT_AND_DECRYPT_BY_RSA)
        assertTrue(shown, shown.contains("Encrypted String:\n    "))
        // The expected decryption is 112 zero bytes followed by the clear data, so the screen
        // shows the whole decrypted block, zeros included.
        assertTrue(shown, shown.endsWith("Decrypted string:\n    ${"00".repeat(112)}${SecurityActivity.CLEAN_DATA_BYTE_16}"))
    }

    @Test
    fun afterEraseAllEncryptFailsForTheMissingKey() {
        assertEquals("✅ Inject key Success", run(WRITE_TARGET_KEY_BY_MK_SK, 0, 4))
        assertEquals("✅ Erase all keys Success", run(PED_ERASE))
        // Error toasts end with a space after the code. The key written at the start no longer
        // exists after the erase.
        assertEquals("❌ Encrypt and decrypt Fail, code: ${SecurityStandIn.NO_KEY} ", run(ENCRYPT_BY_MK_SK))
    }

    @Test
    fun aKcvThatDoesNotMatchTheKeyIsRefused() {
        assertEquals("✅ Inject key Success", run(WRITE_TARGET_KEY_BY_MK_SK, 0, 1))
        // The PIN key's KCV is that of its bytes in clear; under the master key it does not match.
        assertEquals("❌ Inject key Fail, code: ${SecurityStandIn.KCV_MISMATCH} ", run(WRITE_TARGET_KEY_BY_MK_SK, 0, 2, 0, 1))
        // The refused key was not stored. Reading its KCV fails with NO_KEY instead of returning a
        // value.
        assertEquals("❌ Get KCV Fail, code: ${SecurityStandIn.NO_KEY} ", run(GET_KCV_BY_MK_SK, 0, 2))
    }

    /** Taps the row, picks the given position in each dialog group, confirms; returns the toast. */
    private fun run(row: SecurityFunctionItemEnum, vararg picks: Int): String {
        // Clearing the toasts makes getTextOfLatestToast return null until this action shows one,
        // so an earlier toast is never read back.
        ShadowToast.reset()
        tapAndConfirm(row, picks)
        return waitFor { ShadowToast.getTextOfLatestToast() }
    }

    /** As run, but returns the message of the result dialog. */
    private fun result(row: SecurityFunctionItemEnum, vararg picks: Int): String {
        ShadowToast.reset()
        tapAndConfirm(row, picks)
        // A showing AlertDialog ends the wait. If a toast comes first, the test fails at once with
        // the toast's text, so a failing operation reports its error instead of timing out.
        val dialog = waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?: ShadowToast.getTextOfLatestToast()?.let { throw AssertionError(it) }
        }
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    private fun tapAndConfirm(row: SecurityFunctionItemEnum, picks: IntArray) {
        // Clears the dialogs so that the dialog read below can only be one opened by this tap.
        ShadowDialog.reset()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows follow the enum, with one header before each group.
        val position = row.ordinal + SecurityFunctionItemEnum.values().take(row.ordinal + 1).map { it.group }.distinct().size
        // Robolectric does not lay out the list by itself. Scrolling, then measuring and laying it
        // out in a 320 by 470 box, creates the view holder at that position, so the lookup below
        // is not null.
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 320, 470)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        // With no dialog, the row acted at once and the caller waits for its toast.
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: return
        val container = dialog.findViewById<LinearLayout>(R.id.container)
        if (container == null && dialog.listView == null) return  // a result, not a choice
        // Only RadioGroup children count, so picks index groups in layout order. A list dialog has
        // no container, so its picks must be empty, or the indexing fails.
        val groups = (0 until (container?.childCount ?: 0)).map { container!!.getChildAt(it) }.filterIsInstance<RadioGroup>()
        picks.forEachIndexed { group, pick -> groups[group].getChildAt(pick).performClick() }
        // The choice dialog is dropped before confirming, so result() can only find a dialog
        // opened by the confirmation.
        ShadowDialog.reset()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Polls up to 400 times: it runs the main looper's due tasks, then sleeps 5 ms, for roughly 2
     * s in all. This gives work on other threads time to post its toast or dialog back. A null
     * value keeps the loop waiting.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(400) {
            idle()
            value()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("nothing shown")
    }

    /**
     * Runs only tasks already due; the looper's clock does not move.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The 16-byte hex key becomes 24 bytes (K1 K2 K1) for DESede. With ECB and no padding, data
     * must be a multiple of 8 bytes.
     */
    private fun tdes(mode: Int, key: String, data: String): ByteArray {
        val k = HexUtil.parseHex(key)
        return Cipher.getInstance("DESede/ECB/NoPadding").run {
            init(mode, SecretKeySpec(k + k.copyOf(8), "DESede"))
            doFinal(HexUtil.parseHex(data))
        }
    }
}
