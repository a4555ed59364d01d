/*
 * Printer menu screen: it inflates its layout binding, sets the title, and wires two buttons whose
 * clicks open either the print API test activity or the printer demo activity.
 */
package com.pelvelin.sdk.demo

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityPrinterBinding

class PrinterActivity : BaseActivity<ActivityPrinterBinding>(), View.OnClickListener {
    private lateinit var binding: ActivityPrinterBinding

    override fun getContentViewBinding(): ActivityPrinterBinding {
        // binding is only assigned here, so initView and onClick rely on this running first.
        binding = ActivityPrinterBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        title = resources.getString(R.string.printer_test)
        initView()
    }

    private fun initView() {
        with(binding) {
            btnApiTest.setOnClickListener(this@PrinterActivity)
            btnDemo.setOnClickListener(this@PrinterActivity)
        }
    }

    override fun onClick(v: View) {
        // Matches the clicked view by id; clicks from any other view do nothing.
        when (v.id) {
            binding.btnApiTest.id -> {
                startActivity(Intent(this, PrintAPITestActivity::class.java))
            }
            binding.btnDemo.id -> {
                startActivity(Intent(this, PrinterDemoActivity::class.java))
            }
        }
    }
}
