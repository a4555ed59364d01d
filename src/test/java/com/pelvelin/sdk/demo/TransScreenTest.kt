/*
 * Transaction screen (TransActivity) started as the menu's Transaction row starts it, with
 * DeviceConfig as its dialogs leave it for MK/SK-TDES: the amount is typed on the keyboard dialog,
 * the EMV stand-in runs the card of the card file, the pinpad stand-in types the PIN under the
 * security stand-in's PIN key, and the detail screen it opens is read back.
 */
package com.pelvelin.sdk.demo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.obratec.custom.keyboardlib.KeyboardDialog
import com.pelvelin.sdk.demo.constant.DeviceConfig
import com.pelvelin.sdk.demo.data.TransactionData
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.service.PinpadStandIn
import com.tordedex.financial.service.TestCard
import com.tordedex.financial.util.emv.tlv.HexUtil
import java.io.File
import java.time.Duration
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.obratec.custom.keyboardlib.R as KeyboardR

@RunWith(RobolectricTestRunner::class)
class TransScreenTest {
    /**
     * The controller is kept so a test can drive the screen through pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<TransActivity>
    private lateinit var screen: TransActivity

    @Before
    fun start() {
        // DeviceConfig is process-wide. Tests change pinKeyIndex and pinByPass, so every value is
        // set again before each screen starts.
        DeviceConfig.encryptionMechanism = 1
        DeviceConfig.encryptionAlgorithm = 0
        DeviceConfig.pinKeyIndex = 12
        DeviceConfig.pinFormatMode = 0
        DeviceConfig.isPinpadKeyOrderly = true
        DeviceConfig.pinByPass = false
        controller = Robolectric.buildActivity(TransActivity::class.java).setup()
        screen = controller.get()
        idle()
        // A 16-byte PIN key is written at index 12 before any PIN is entered. A test that points
        // pinKeyIndex at 13, where nothing is written, makes the PIN fail.
        val tpk = HexUtil.parseHex("0123456789ABCDEFFEDCBA9876543210")
        assertEquals(0, FinancialEngine.getSecurityManager()!!.writeKeyMKSK(1, 99, 3, 0, 12, tpk, 0, null))
    }

    @After
    fun defaultInputs() {
        // The properties are cleared so the next test reads the default card file and PIN.
        System.clearProperty(TestCard.PROPERTY)
        System.clearProperty(PinpadStandIn.PIN_PROPERTY)
    }

    @Test
    fun amountRunsToApprovedAndTheDetailShowsIt() {
        oneApplicationCard()
        typeAmount("1234")
        // The transaction time is fixed through the record, so the formatted date line shown
        // below, in 12-hour form with AM/PM, is the same on every run.
        val detail = detail { it.transDate.set(2026, Calendar.DECEMBER, 17, 14, 5) }
        assertEquals("Trans Amount : 12.34", screen.binding.tvAmount.text.toString())
        // LED 3 turns green on approval.
        assertEquals(R.drawable.led_green, shadowOf(screen.binding.ivLed3.drawable).createdFromResId)
        assertEquals("12.34", detail.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("476173*********0010", detail.findViewById<TextView>(R.id.tvCardNumber).text.toString())
        assertEquals("Payment Success ", detail.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertEquals("Approved Online", detail.findViewById<TextView>(R.id.tvFailedDesc).text.toString())
        assertEquals("2026-12-17 02:05 PM", detail.findViewById<TextView>(R.id.tvDate).text.toString())
    }

    @Test
    fun closingTheScreenWhileTheResultIsShownOpensNoDetail() {
        oneApplicationCard()
        typeAmount("1234")
        // The test waits until approval shows, then closes the screen while the result is up.
        waitFor { screen.binding.ivLed3.drawable.takeIf { shadowOf(it).createdFromResId == R.drawable.led_green } }
        controller.pause().stop().destroy()
        // Two seconds of looper time let any posted work run; no detail screen may start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun twoApplicationsAskForTheChoiceAndGoOnWithTheOneChosen() {
        // No one-application card is set, so the default card file's two applications bring up the
        // choice list.
        typeAmount("500")
        val choice = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(2, choice.listView.count)
        // Row 1 is chosen; the receipt log must then carry tag 4F with that application's
        // identifier.
        choice.listView.performItemClick(null, 1, 1L)
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val detail = detail()
        detail.findViewById<View>(R.id.tvPrintReceipt).performClick()
        idle()
        val record = ShadowDialog.getLatestDialog() as AlertDialog
        val log = record.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(log, log.contains("Tag : 4F       Value : A0000000032010 "))
    }

    @Test
    fun aFailedPinEndsTheTransactionWithTheCardsData() {
        oneApplicationCard()
        // Index 13 holds no key, so the PIN step fails, but the card number is still shown.
        DeviceConfig.pinKeyIndex = 13
        typeAmount("700")
        val detail = detail()
        assertEquals("476173*********0010", detail.findViewById<TextView>(R.id.tvCardNumber).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tvStatus).text.startsWith("Payment Failed"))
    }

    @Test
    fun cancellingTheAmountKeyboardStartsNoTransaction() {
        val keyboard = keyboard()
        keyboard.findViewById<View>(KeyboardR.id.dialog_close).performClick()
        idle()
        // Closing the amount keyboard finishes the screen with no amount shown and LED 1 off.
        assertTrue(screen.isFinishing)
        assertEquals("", screen.binding.tvAmount.text.toString())
        assertEquals(R.drawable.led_off, shadowOf(screen.binding.ivLed1.drawable).createdFromResId)
    }

    @Test
    fun bypassedPinAsksForTheSignatureAndTheDetailShowsIt() {
        oneApplicationCard()
        DeviceConfig.pinByPass = true
        // An empty PIN file with bypass allowed leads to the signature pad instead of a PIN.
        System.setProperty(PinpadStandIn.PIN_PROPERTY, tempFile("pin", ""))
        typeAmount("800")
        // The signature pad is told apart from other dialogs by its viewSignature child.
        val pad = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.viewSignature) != null } }
        (pad as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val detail = detail()
        assertEquals("Payment Success ", detail.findViewById<TextView>(R.id.tvStatus).text.toString())
        detail.findViewById<View>(R.id.tvSignature).performClick()
        idle()
        val picture = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.iv_signature)!!
        // A positive intrinsic width means the dialog shows a drawable with a size.
        assertTrue(picture.drawable.intrinsicWidth > 0)
    }

    /** The card file less its second application, so no choice is asked. */
    private fun oneApplicationCard() {
        // The default card file is read and its applications array cut to the first entry, then
        // written to a temporary file the property points at.
        val card = JSONObject(File(TestCard.DEFAULT_PATH).readText())
        card.put("applications", JSONArray().put(card.getJSONArray("applications").get(0)))
        System.setProperty(TestCard.PROPERTY, tempFile("card", card.toString()))
    }

    private fun tempFile(name: String, text: String) =
        File.createTempFile(name, ".txt").apply { deleteOnExit(); writeText(text) }.path

    private fun keyboard(): KeyboardDialog = waitFor { ShadowDialog.getLatestDialog() as? KeyboardDialog }

    /** Types the digits on the keyboard dialog and confirms. */
    private fun typeAmount(digits: String) {
        val keyboard = keyboard()
        val grid = keyboard.findViewById<GridLayout>(KeyboardR.id.dialog_grid)!!
        val keys = (0 until grid.childCount).map { grid.getChildAt(it) }
        // Keys are matched by label text, so digits are found wherever the grid places them.
        digits.forEach { digit ->
            keys.first { it.findViewById<TextView>(KeyboardR.id.text)?.text?.toString() == "$digit" }.performClick()
        }
        keyboard.findViewById<View>(KeyboardR.id.dialog_confirm).performClick()
    }

    /**
     * The detail screen the transaction screen opens, started with its intent once [change] has
     * run on the record it carries.
     */
    private fun detail(change: (TransactionData) -> Unit = {}): TransDetailActivity {
        // The intent must target TransDetailActivity. change runs on its TransactionData extra
        // before the detail screen is built from that intent.
        val intent: Intent = waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(TransDetailActivity::class.java.name, intent.component!!.className)
        change(intent.getSerializableExtra("Data") as TransactionData)
        return Robolectric.buildActivity(TransDetailActivity::class.java, intent).setup().get()
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("nothing shown")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
