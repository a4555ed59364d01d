/*
 * Base of every demo screen: shows activity_base (title bar with tv_title, tv_version and the right
 * icon iv_view, the watermark) and puts the screen's own binding root into layout_content. The
 * screen gives its binding once through getContentViewBinding, then onCreateView wires it.
 */
package com.pelvelin.sdk.demo.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.pelvelin.sdk.demo.BuildConfig
import com.pelvelin.sdk.demo.databinding.ActivityBaseBinding

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private lateinit var baseBinding: ActivityBaseBinding

    abstract fun getContentViewBinding(): VB?

    abstract fun onCreateView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBinding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)
        baseBinding.tvVersion.text = "V${BuildConfig.VERSION_NAME}"
        getContentViewBinding()?.let { baseBinding.layoutContent.addView(it.root) }
        onCreateView(savedInstanceState)
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        if (::baseBinding.isInitialized) {
            baseBinding.tvTitle.text = title
        }
    }

    fun setVersionVisible(visibility: Int) {
        baseBinding.tvVersion.visibility = visibility
    }

    /** Shows (or hides) the right icon of the title bar; a click on it runs onClick. */
    fun showRightIcon(show: Boolean, onClick: () -> Unit) {
        baseBinding.ivView.visibility = if (show) View.VISIBLE else View.GONE
        baseBinding.ivView.setOnClickListener { onClick() }
    }
}
