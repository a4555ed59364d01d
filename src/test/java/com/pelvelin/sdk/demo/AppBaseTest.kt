/*
 * Checks app start-up under Robolectric and the shared screen base class. The two start-up tests
 * idle the main looper so the work queued at launch runs, then read the latest toast. With the
 * default application, binding succeeds and FinancialEngine.iSDKBinder is set. With MyApplication
 * forced in, the toast shows the -10000 version error. The last test builds a small BaseActivity
 * subclass and checks where its title and content land.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.DialogMultiChoiceBinding
import com.tordedex.financial.engine.FinancialEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppBaseTest {
    @Test
    fun appBindsTheServiceAndSaysSo() {
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Init success", ShadowToast.getTextOfLatestToast())
        assertNotNull(FinancialEngine.iSDKBinder)
    }

    @Test
    @Config(application = MyApplication::class)
    fun withoutTheServiceTheVersionErrorShows() {
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Failed, -10000: FinancialSdk version not match.", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Keeps the binding it inflates so the test can compare its root with the base layout's
     * content frame.
     */
    class Screen : BaseActivity<DialogMultiChoiceBinding>() {
        lateinit var binding: DialogMultiChoiceBinding
        override fun getContentViewBinding() = DialogMultiChoiceBinding.inflate(layoutInflater).also { binding = it }
        override fun onCreateView(savedInstanceState: Bundle?) {
            title = "Screen title"
        }
    }

    @Test
    fun baseActivityShowsTitleAndContent() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        assertEquals("Screen title", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        // The inflated root must be a direct child of layout_content, not wrapped in another view.
        assertSame(screen.findViewById(R.id.layout_content), screen.binding.root.parent)
    }
}
