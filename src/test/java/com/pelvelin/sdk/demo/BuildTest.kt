/*
 * Checks two things that need no app start-up, so the class runs with a plain
 * android.app.Application instead of the manifest's one. The version check passes for 1.8.2
 * against 1.7.0 and fails for 1.6.9 and for an empty version. The binding test inflates a dialog
 * layout directly.
 */
package com.pelvelin.sdk.demo

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.pelvelin.sdk.demo.databinding.DialogMultiChoiceBinding
import com.tordedex.financial.util.VersionUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuildTest {
    @Test
    fun serviceVersionIsCheckedAgainstTheClient() {
        assertTrue(VersionUtil.isVersionCompatible("1.7.0", "1.8.2"))
        assertFalse(VersionUtil.isVersionCompatible("1.7.0", "1.6.9"))
        assertFalse(VersionUtil.isVersionCompatible("1.7.0", ""))
    }

    @Test
    fun givenBindingInflatesItsLayout() {
        val context = RuntimeEnvironment.getApplication()
        val binding = DialogMultiChoiceBinding.inflate(LayoutInflater.from(context))
        // The generated binding must expose the container view, and that view must sit directly in
        // the binding's root.
        assertEquals(R.id.container, binding.container.id)
        assertEquals(binding.root, binding.container.parent)
    }
}
