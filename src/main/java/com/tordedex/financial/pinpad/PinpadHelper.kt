/*
 * Holds the app's registered pin pad key views and their original digit labels. It turns a key
 * layout script into a 104-byte table of on-screen key rectangles. cacheViews must run first;
 * calculationLocation then relabels digit views in script order and reads their screen positions,
 * and clearCache drops every reference. isParamsValid and validPinpadType check request bundles
 * and pad types, and do not use the cache.
 */
package com.tordedex.financial.pinpad

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.tordedex.financial.constant.ConstantPinpad
import java.nio.ByteBuffer

/**
 * 管理 pin pad 與第三方開發者註冊的按鍵之間的綁定以及快取未打亂前的 App 按鍵文字內容。
 *
 */
class PinpadHelper private constructor() {

    companion object {
        private const val DEFAULT_KEY_NUMS = 12
        private const val TAG = "PinpadHelper"

        @Volatile
        private var instance: PinpadHelper? = null

        fun getInstance(): PinpadHelper {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PinpadHelper()
                    }
                }
            }
            return instance!!
        }
    }

    private var appBtnConfirm: View? = null
    private var appBtnBackspace: View? = null
    private var appBtnEsc: View? = null
    private var appBtn0: View? = null
    private var appBtn1: View? = null
    private var appBtn2: View? = null
    private var appBtn3: View? = null
    private var appBtn4: View? = null
    private var appBtn5: View? = null
    private var appBtn6: View? = null
    private var appBtn7: View? = null
    private var appBtn8: View? = null
    private var appBtn9: View? = null

    /**
     * Each key is a layout byte minus 48, written as a decimal string. Digit bytes '0' to '9'
     * therefore give "0" to "9", and the three negative keys select the control keys. Any other
     * byte has no entry and yields no rectangle.
     */
    private val realClickBtnMap = mapOf(
        "0" to PinViewEnum.BUTTON0.type,
        "1" to PinViewEnum.BUTTON1.type,
        "2" to PinViewEnum.BUTTON2.type,
        "3" to PinViewEnum.BUTTON3.type,
        "4" to PinViewEnum.BUTTON4.type,
        "5" to PinViewEnum.BUTTON5.type,
        "6" to PinViewEnum.BUTTON6.type,
        "7" to PinViewEnum.BUTTON7.type,
        "8" to PinViewEnum.BUTTON8.type,
        "9" to PinViewEnum.BUTTON9.type,
        "-21" to PinViewEnum.BUTTON_ESC.type,
        "-35" to PinViewEnum.BUTTON_ENTER.type,
        "-40" to PinViewEnum.BUTTON_BACKSPACE.type,
    )

    /**
     * Original label of each digit view, keyed by button type. It is captured before any
     * relabeling so calculationLocation can write shuffled text back from it; it is empty only
     * while no views are cached.
     */
    private val appBtnTexts = mutableMapOf<String, String>()

    fun cacheViews(appViews: Map<String, View>) {
        Log.d(TAG, "Cache pinpad views+")
        // Clearing first means a key absent from appViews ends up null, rather than keeping a view
        // from an earlier registration.
        clearCache()

        appBtnConfirm = appViews[PinViewEnum.BUTTON_ENTER.type]
        appBtnBackspace = appViews[PinViewEnum.BUTTON_BACKSPACE.type]
        appBtnEsc = appViews[PinViewEnum.BUTTON_ESC.type]
        appBtn0 = appViews[PinViewEnum.BUTTON0.type]
        appBtn1 = appViews[PinViewEnum.BUTTON1.type]
        appBtn2 = appViews[PinViewEnum.BUTTON2.type]
        appBtn3 = appViews[PinViewEnum.BUTTON3.type]
        appBtn4 = appViews[PinViewEnum.BUTTON4.type]
        appBtn5 = appViews[PinViewEnum.BUTTON5.type]
        appBtn6 = appViews[PinViewEnum.BUTTON6.type]
        appBtn7 = appViews[PinViewEnum.BUTTON7.type]
        appBtn8 = appViews[PinViewEnum.BUTTON8.type]
        appBtn9 = appViews[PinViewEnum.BUTTON9.type]

        // A missing or non-TextView digit makes the safe call yield null, and null.toString()
        // stores the string "null". All ten entries are always written, so the map is never empty
        // after this method.
        appBtnTexts[PinViewEnum.BUTTON0.type] = (appBtn0 as? TextView)?.text.toString()
        appBtnTexts[PinViewEnum.BUTTON1.type] = (appBtn1 as? TextView)?.text.toString()
        appBtnTexts[PinViewEnum.BUTTON2.type] = (appBtn2 as? TextView)?.text.toString()
        appBtnTexts[PinViewEnum.BUTTON3.type] = (appBtn3 as? TextView)?.text.toString()
        appBtnTexts[PinViewEnum.BUTTON4.type] = (appBtn4 as? TextView)?.text.toString()
        appBtnTexts[PinViewEnum.BUTTON5.type] = (appBtn5 as? TextView)?.text.toString()
        appBtnTexts[PinViewEnum.BUTTON6.type] = (appBtn6 as? TextView)?.text.toString()
        appBtnTexts[PinViewEnum.BUTTON7.type] = (appBtn7 as? TextView)?.text.toString()
        appBtnTexts[PinViewEnum.BUTTON8.type] = (appBtn8 as? TextView)?.text.toString()
        appBtnTexts[PinViewEnum.BUTTON9.type] = (appBtn9 as? TextView)?.text.toString()

        Log.d(TAG, "Cache pinpad views-")
    }

    fun clearCache() {
        Log.d(TAG, "Clear cache views.")
        appBtnConfirm = null
        appBtnBackspace = null
        appBtnEsc = null
        appBtn0 = null
        appBtn1 = null
        appBtn2 = null
        appBtn3 = null
        appBtn4 = null
        appBtn5 = null
        appBtn6 = null
        appBtn7 = null
        appBtn8 = null
        appBtn9 = null
        appBtnTexts.clear()
    }

    /**
     * 計算按鍵座標。
     *
     * @param isKeyboardFix 是否固定鍵盤順序。
     * @param keyASCIIs 按鍵腳本。
     * @return ByteArray 各按鍵於螢幕上的座標資料。
     */
    fun calculationLocation(isKeyboardFix: Boolean, keyASCIIs: ByteArray): ByteArray {
        // appBtnTexts is empty only when cacheViews has not run since the last clearCache, so the
        // empty array tells the caller there is no layout.
        if (appBtnTexts.isEmpty()) {
            Log.e(TAG, "No cached view.")
            return byteArrayOf()
        }
        Log.d(TAG, "Calculation views location...")

        // 13 個按鍵，每個按鍵 8 bytes（左、上、右、下各 2 bytes）
        val buffer = ByteBuffer.allocate(104)

        // Digit views in the order they are handed to the script's digit entries. With a fixed
        // keyboard, the first digit slot takes the 1 button and the 0 button comes last; otherwise
        // slots run from 0 to 9.
        val arrangements = arrayOfNulls<View?>(10)
        if (isKeyboardFix) {
            arrangements[0] = appBtn1
            arrangements[1] = appBtn2
            arrangements[2] = appBtn3
            arrangements[3] = appBtn4
            arrangements[4] = appBtn5
            arrangements[5] = appBtn6
            arrangements[6] = appBtn7
            arrangements[7] = appBtn8
            arrangements[8] = appBtn9
            arrangements[9] = appBtn0
        } else {
            arrangements[0] = appBtn0
            arrangements[1] = appBtn1
            arrangements[2] = appBtn2
            arrangements[3] = appBtn3
            arrangements[4] = appBtn4
            arrangements[5] = appBtn5
            arrangements[6] = appBtn6
            arrangements[7] = appBtn7
            arrangements[8] = appBtn8
            arrangements[9] = appBtn9
        }

        var j = 0
        // Reads exactly 13 script bytes, so keyASCIIs must hold at least 13. Control keys use
        // their own views, while each digit takes the next view from arrangements in script order.
        for (i in 0 until 13) {
            var view: View? = null
            // ASCII 碼減去 '0' 後對應按鍵類型
            realClickBtnMap[keyASCIIs[i].minus(48).toString()]?.let { text ->
                if (text == PinViewEnum.BUTTON_ENTER.type) {
                    view = appBtnConfirm
                } else if (text == PinViewEnum.BUTTON_BACKSPACE.type) {
                    view = appBtnBackspace
                } else if (text == PinViewEnum.BUTTON_ESC.type) {
                    view = appBtnEsc
                } else {
                    // Digit views must be TextViews. The new label is posted to the view, while
                    // its position is read at once below. Example: if the script's first digit is
                    // '7' on a fixed keyboard, the 1 button shows the cached text of 7, and its
                    // rectangle fills that entry.
                    val textView = arrangements[j] as TextView
                    textView.post {
                        textView.text = appBtnTexts[text]
                    }
                    view = arrangements[j]
                    j++
                }
            }

            // An unmapped byte leaves view null and writes nothing. Later rectangles then move
            // forward, and the unused tail of the 104-byte buffer stays zero.
            if (view != null) {
                val location = intArrayOf(0, 0)
                view!!.getLocationOnScreen(location)

                // Left, top, right and bottom in screen pixels, each kept as its low two bytes,
                // big-endian. Example: a view at (100, 200) sized 50x40 gives 00 64 00 C8 00 96 00
                // F0, and values above 65535 lose their high bits.
                val byte0 = location[0]
                val byte1 = location[1]
                val byte2 = location[0] + view!!.width
                val byte3 = location[1] + view!!.height
                val bb0 = intToBytes(byte0)
                val bb1 = intToBytes(byte1)
                val bb2 = intToBytes(byte2)
                val bb3 = intToBytes(byte3)
                val temp =
                    byteArrayOf(bb0[2], bb0[3], bb1[2], bb1[3], bb2[2], bb2[3], bb3[2], bb3[3])

                buffer.put(temp)
            }
        }

        // Returns the whole backing array, always 104 bytes, however many rectangles were written.
        return buffer.array()
    }

    /**
     * Big-endian: fills from the last byte, taking the low 8 bits each time, so 300 becomes 00 00
     * 01 2C. shr keeps the sign, so a negative value fills with FF.
     */
    private fun intToBytes(value: Int): ByteArray {
        val byteNum = 4
        val bytes = ByteArray(byteNum)

        var current = value
        for (i in byteNum - 1 downTo 0) {
            bytes[i] = (current and 0xFF).toByte()
            current = current shr Byte.SIZE_BITS
        }
        return bytes
    }

    fun isParamsValid(params: Bundle): Boolean {
        var error = ""
        // Only pinType 2 and 1 are checked. Any other value passes, including an absent key, which
        // getInt reads as 0.
        when (params.getInt("pinType")) {
            // Collects every missing key into one message before failing, so a single log line
            // lists all the gaps.
            2 -> {
                if (!params.containsKey("pinCardRandom")) {
                    error = "PinParam error, PIN_ENCIPHER_PIN::pinRandom not exist.\n"
                }
                if (!params.containsKey("pinModule")) {
                    error += "PinParam error, PIN_ENCIPHER_PIN::pinModule not exist.\n"
                }
                if (!params.containsKey("pinExponent")) {
                    error += "PinParam error, PIN_ENCIPHER_PIN::pinExponent not exist.\n"
                }
                if (!TextUtils.isEmpty(error)) {
                    Log.e(TAG, error)
                    return false
                }
            }

            // Unlike type 2, this returns at the first missing key and logs only that one.
            1 -> {
                if (!params.containsKey("pinCard")) {
                    error =
                        "PinParam error, PIN_ONLINE_PIN:: pinCard not exist."
                    Log.e(TAG, error)
                    return false
                }
                if (!params.containsKey("pinKeyId")) {
                    error =
                        "PinParam error, PIN_ONLINE_PIN:: pin keyIndex not exist."
                    Log.e(TAG, error)
                    return false
                }
            }
        }
        return true
    }

    fun validPinpadType(
        keyViewsEmpty: Boolean,
        pinpadType: Int
    ): Int {

        // Returns 0 when the pad type and the presence of key views agree, and a negative code
        // otherwise. Virtual needs views and physical must have none. Any other type is handled
        // like virtual, so it fails only when no views are given.
        return when (pinpadType) {
            ConstantPinpad.PinpadType.VIRTUAL.value -> {
                if (keyViewsEmpty) {
                    Log.e(TAG, "Virtual pinpad requires keyViews, but it's empty.")
                    -60010
                } else {
                    0
                }
            }

            ConstantPinpad.PinpadType.PHYSICAL.value -> {
                if (!keyViewsEmpty) {
                    Log.e(TAG, "Physical pinpad does not support keyViews.")
                    -60009
                } else {
                    0
                }
            }

            else -> {
                Log.d(TAG, "Unsupported pinpad type, fallback to virtual pinpad.")
                if (keyViewsEmpty) {
                    Log.e(TAG, "Unsupported physical pinpad.")
                    -60008
                } else {
                    0
                }
            }
        }
    }
}
