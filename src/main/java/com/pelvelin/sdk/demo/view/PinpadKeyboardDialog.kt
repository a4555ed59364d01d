/*
 * Full-screen PIN entry dialog that hides its on-screen keys when a physical pinpad is used and
 * exposes its key views by PinViewEnum type string. It shows typed input only as asterisks. An
 * isActive flag makes show and dismiss no-ops when repeated, and it is reset when the window
 * detaches.
 */
package com.pelvelin.sdk.demo.view

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.pelvelin.sdk.demo.databinding.PinpadKeyboardBinding
import com.tordedex.financial.pinpad.PinViewEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PinpadKeyboardDialog(
    var activity: Activity,
    themeResId: Int,
    val isPhysicalPinpad: Boolean
) :
    AlertDialog(activity, themeResId) {

    private var isActive = false
    /**
     * This is assigned in onCreate, so onInput and mappingKeyView need the dialog to have been
     * created first, or the lateinit access throws.
     */
    private lateinit var binding: PinpadKeyboardBinding
    private val TAG = "PinpadKeyboardDialog"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PinpadKeyboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if(isPhysicalPinpad) binding.clVirtualPinpadKey.visibility = View.GONE
    }

    fun onInput(len: Int, key: Int) {
        try {
            Log.d(TAG, "onInput..")
            val mStringBuilder = StringBuilder()
            var remaining = len
            // The post-decrement loop runs exactly len times for len of zero or more. For example,
            // len 4 appends four asterisks, and len 0 leaves the field empty.
            while (remaining-- != 0) {
                mStringBuilder.append("*")
            }
            // Only the digit count is shown, and the view update is posted to the main thread so
            // callers on other threads never touch the view directly.
            GlobalScope.launch(Dispatchers.Main) {
                binding.editInput.setText(mStringBuilder)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Pin dialog onInput error. errorMessage: ${e.message}")
        }

    }

    /**
     * Builds a fresh map on each call from PinViewEnum type strings to the thirteen key views:
     * digits 0–9, enter, backspace and escape.
     */
    fun mappingKeyView(): MutableMap<String, View> {
        val map = mutableMapOf<String, View>()
        map[PinViewEnum.BUTTON0.type] = binding.btn0
        map[PinViewEnum.BUTTON1.type] = binding.btn1
        map[PinViewEnum.BUTTON2.type] = binding.btn2
        map[PinViewEnum.BUTTON3.type] = binding.btn3
        map[PinViewEnum.BUTTON4.type] = binding.btn4
        map[PinViewEnum.BUTTON5.type] = binding.btn5
        map[PinViewEnum.BUTTON6.type] = binding.btn6
        map[PinViewEnum.BUTTON7.type] = binding.btn7
        map[PinViewEnum.BUTTON8.type] = binding.btn8
        map[PinViewEnum.BUTTON9.type] = binding.btn9
        map[PinViewEnum.BUTTON_ENTER.type] = binding.btnEnter
        map[PinViewEnum.BUTTON_BACKSPACE.type] = binding.btnDelete
        map[PinViewEnum.BUTTON_ESC.type] = binding.btnEsc
        return map
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            val lp = window.attributes
            // This is set in onStart, once the window exists, so the dialog covers the whole
            // screen instead of taking the default dialog size.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
    }

    override fun show() {
        if (!isActive) {
            super.show()
            isActive = true
        }
    }

    override fun dismiss() {
        if (isActive) {
            super.dismiss()
            isActive = false
        }
    }

    /**
     * Clears isActive when the window goes away without dismiss, so a later show is not blocked.
     */
    override fun onDetachedFromWindow() {
        isActive = false
        super.onDetachedFromWindow()
    }

}
