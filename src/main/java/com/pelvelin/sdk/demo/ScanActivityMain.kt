/*
 * Menu page that opens one of three scanner demo pages: the default demo, a customer settings
 * demo, or bitmap decoding. It keeps no state of its own; each entry starts its page with an
 * explicit Intent and expects no result back.
 */
package com.pelvelin.sdk.demo

import android.content.Intent
import android.os.Bundle
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityScanMainBinding

/**
 * @ClassName ScanActivityMain
 * @Description:  扫码主页面
 */
class ScanActivityMain : BaseActivity<ActivityScanMainBinding>() {

    private lateinit var binding:ActivityScanMainBinding
    override fun getContentViewBinding(): ActivityScanMainBinding {
        binding = ActivityScanMainBinding.inflate(layoutInflater)
       return  binding
    }

    /**
     * The title comes from a string resource, and all three listeners ignore both callback
     * arguments.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        val btnTitle = resources.getString(R.string.scanner_test)
        setTitle(btnTitle)

         // 默认扫码Demo页面
        binding.btnDefaultDemo.setOnPreferenceClickListener { _, _ -> startActivity(Intent(this, ScanDefaultDemoPage::class.java)) }

        // 客户化扫码Demo页面
        binding.btnCustomerDemo.setOnPreferenceClickListener { _, _ -> startActivity(Intent(this, ScanCustomerDemoSettingPage::class.java)) }

        // 图片解码页面
        binding.btnBmpDecode.setOnPreferenceClickListener { _, _ -> startActivity(Intent(this, ScanBmpDecodePage::class.java)) }
    }
}
