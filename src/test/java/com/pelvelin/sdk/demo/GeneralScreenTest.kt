/*
 * Tests of the General screen (GeneralActivity) started with the app bound to the service stand-in.
 */
package com.pelvelin.sdk.demo

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.tordedex.financial.service.GeneralStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class GeneralScreenTest {
    private lateinit var screen: GeneralActivity

    @Before
    fun start() {
        // Runs whatever is already queued on the main looper before the screen is built.
        idle()
        screen = Robolectric.buildActivity(GeneralActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks a row, runs the main looper and returns the latest toast text; toasts are not reset
     * here, so a click that shows no toast returns the previous one, or null if the test has shown
     * none.
     */
    private fun click(row: View): String? {
        row.performClick()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun setsTheTimeZoneAndReadsItBack() {
        click(screen.binding.activityGeneralBtn3)
        // Button 3 sets the time zone, and button 4 shows it as a toast, expected as GMT+09:00.
        assertEquals("GMT+09:00", click(screen.binding.activityGeneralBtn4))
    }

    @Test
    fun setsAndGetsTheSystemProperty() {
        // Before button 7 sets the property, reading it with button 8 shows an empty toast;
        // afterwards it shows 0.
        assertEquals("", click(screen.binding.activityGeneralBtn8))
        click(screen.binding.activityGeneralBtn7)
        assertEquals("0", click(screen.binding.activityGeneralBtn8))
    }

    @Test
    fun ledSwitchesSurviveARestartOfTheApp() {
        screen.binding.ledBlue.performClick()
        screen.binding.ledRed.performClick()
        // A new application object, as after a process restart: it reads the saved LED states.
        val app = RuntimeEnvironment.getApplication()
        val restarted = TestMyApplication()
        // attach is reached through reflection because Application does not expose it publicly;
        // attaching to the current application's base context lets the new object read the same
        // storage the first screen wrote to.
        ReflectionHelpers.callInstanceMethod<Any>(restarted, "attach",
            ClassParameter.from(Context::class.java, app.baseContext))
        restarted.onCreate()
        // Swapped so the next activity built gets the new application, which the first assertion
        // below confirms.
        RuntimeEnvironment.application = restarted
        val again = Robolectric.buildActivity(GeneralActivity::class.java).setup().get()
        idle()
        assertTrue(again.application === restarted)
        // Only the two LEDs clicked before the restart come back checked.
        assertTrue(again.binding.ledBlue.isChecked && again.binding.ledRed.isChecked)
        assertFalse(again.binding.ledYellow.isChecked || again.binding.ledGreen.isChecked || again.binding.ledSwitch.isChecked)
    }

    @Test
    fun installLockRefusesAnEmptyTimeAndSendsANumber() {
        val broadcasts = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        screen.binding.lockInstallButton.performClick()
        // First try confirms with the input left empty: the screen refuses with a toast and sends
        // no broadcast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Enter a valid lock time", ShadowToast.getTextOfLatestToast())
        assertTrue(broadcasts.isEmpty())

        screen.binding.lockInstallButton.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("30")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // single() fails unless exactly one broadcast was recorded in the whole test.
        val sent = broadcasts.single()
        assertEquals("apex_pause_install_uninstall_app", sent.action)
        assertEquals("com.tordedex.terminalmanager.service", sent.`package`)
        assertTrue(sent.getBooleanExtra("pause_status", false))
        assertEquals(30, sent.getIntExtra("pause_time", 0))
    }

    @Test
    fun deviceIndicatorDialogSetsTypeBrightnessAndStatus() {
        screen.binding.setDeviceIndicator.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val groups = dialog.findViewById<LinearLayout>(R.id.container)!!
        // Pairs of (child index in the container, choice within that RadioGroup): choices 1, 2 and
        // 0 are clicked in the groups at indices 1, 3 and 5.
        listOf(1 to 1, 3 to 2, 5 to 0).forEach { (group, choice) ->
            (groups.getChildAt(group) as RadioGroup).getChildAt(choice).performClick()
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("\u2705 Success.", ShadowToast.getTextOfLatestToast())
        val device = (RuntimeEnvironment.getApplication() as TestMyApplication).financialService.generalBinder as GeneralStandIn
        // The three picks reach the service object as one entry: key 1 mapped to (100, true).
        assertEquals(mapOf(1 to (100 to true)), device.indicators)
    }
}
