/*
 * Runs one card payment for this demo screen, from amount entry to the result screen. The amount
 * typed on a keypad dialog goes to onTransStart, which builds a config Bundle and starts the EMV
 * manager with the inner POIEmvCoreListener. That listener answers each engine callback through
 * the confirm* methods: application choice, card-info prompts, PIN (via the pinpad manager), and
 * online authorisation, which always gets a fixed approval. A TransactionData record is created on
 * each start and filled as callbacks arrive. onTransactionResult either restarts the transaction,
 * using the isFallBack and isViewUpdate flags, or moves on to the signature or detail screen.
 */
package com.pelvelin.sdk.demo

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.constant.DeviceConfig
import com.pelvelin.sdk.demo.data.TransactionData
import com.pelvelin.sdk.demo.databinding.ActivityTransBinding
import com.pelvelin.sdk.demo.util.ByteUtils
import com.pelvelin.sdk.demo.view.MaterialDialog
import com.tordedex.financial.emv.IEmvListener
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.pinpad.PinpadInputCallback
import com.tordedex.financial.util.emv.TransType
import com.tordedex.financial.util.emv.tlv.BerTag
import com.tordedex.financial.util.emv.tlv.BerTlv
import com.tordedex.financial.util.emv.tlv.BerTlvBuilder
import com.tordedex.financial.util.emv.tlv.BerTlvParser
import com.tordedex.financial.util.emv.tlv.HexUtil
import com.obratec.custom.keyboardlib.IKeyboardListener
import com.obratec.custom.keyboardlib.KeyboardDialog
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransActivity : BaseActivity<ActivityTransBinding>() {

    /**
     * Assigned only inside getContentViewBinding below, so reading it before that function
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTransBinding
    /**
     * Every call inflates a new layout and replaces binding, so it should be called only
     * once per activity instance; a second call would leave binding pointing at views that are not
     * on screen.
     */
    override fun getContentViewBinding(): ActivityTransBinding {
            binding = ActivityTransBinding.inflate(layoutInflater)
            return binding
        }

    /**
     * Set by onTransactionResult for result codes -9 and -4, so that the next onTransStart asks
     * for magstripe only; onTransStart clears it again right after calling startTransaction.
     */
    var isFallBack = false
    /**
     * When true, every approved result (codes 1, 2, 4, 5, 6) goes through the signature dialog,
     * whatever the D3 tag holds.
     */
    var isForceSignature = false
    private var isSupportAppleVas = false
    /**
     * Set just before a restart so that onTransStart keeps the prompt that onTransactionResult has
     * just written instead of resetting it to "Present the card"; onTransStart clears it on use.
     */
    var isViewUpdate = false
    /**
     * Amounts are in minor units: onTransStart divides the sum by 100 to print it, so 1234 shows
     * as 12.34.
     */
    private  var transAmount: Long = 0
    private  var transAmountOther: Long = 0

    /**
     * Replaced with a fresh record on every onTransStart and filled in by the listener callbacks;
     * a public read-only view for other code on the activity.
     */
    var transData: TransactionData? = null
        private set
    private val TAG = "EmvActivity"
    /**
     * Used for every delay and restart. Its coroutines run on the main thread unless a dispatcher
     * is given, as in onRequestOnlineProcess.
     */
    private var mainScope: CoroutineScope = MainScope()

    /**
     * Passed both to TransType.getTransType for the title and as "transType" in the start Bundle,
     * so the two stay in step.
     */
    private val transType = 1
    /**
     * Sent as "transTimeout"; a timeout comes back as result code -2, which lights the red LED.
     */
    private val transTimeout = 60
    private val isSupportContact = true
    private val isSupportContactless = true
    private val isSupportMagstripe = true
    /**
     * One listener instance is reused for every restart, so its callbacks always refer to this
     * activity and its current transData.
     */
    private var emvCoreListener: IEmvListener = POIEmvCoreListener()

    /**
     * Sets the window title from the string resource, then clears the labels and schedules amount
     * entry.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {

        val title = resources.getString(R.string.emv_test)
        this.title = title
        initView()
    }

    /**
     * Runs after binding exists. The keypad is opened from a coroutine after 300 ms rather than
     * straight away.
     */
    private fun initView() {
        binding.tvTitle.text = TransType.getTransType(transType)
        binding.tvAmount.text = ""
        binding.tvMessage1.text = ""
        binding.tvMessage2.text = ""

        mainScope.launch {
            delay(300)
            startInputAmount()
        }
    }

    /**
     * Checked because this runs 300 ms after initView; if the activity is already closing, no
     * dialog is opened.
     */
    private fun startInputAmount() {
        if (isFinishing) return

        // The listener's methods close over keyboardDialog, so each callback dismisses the same
        // instance it came from.
        val keyboardDialog = KeyboardDialog(this, 1)
        keyboardDialog.setKeyboardLintener(object : IKeyboardListener {

            override fun onInputChange(pwd: String) {
                Toast.makeText(this@TransActivity, "change:$pwd", Toast.LENGTH_SHORT).show()
            }

            // An empty entry only closes the dialog: no transaction starts and the screen stays
            // with blank labels.
            override fun onInputComplete(pwd: String) {
                keyboardDialog.dismiss()
                if (!TextUtils.isEmpty(pwd)) {
                    try {
                        // Input too long for a Long throws NumberFormatException, which is caught
                        // below; the amount then falls back to 99 minor units (0.99) and the
                        // transaction still starts.
                        transAmount = pwd.toLong()
                    } catch (ex: java.lang.Exception) {
                        Toast.makeText(this@TransActivity, "The amount is too large, automatically converted to 99", Toast.LENGTH_LONG).show()
                        transAmount = 99
                    }
                    onTransStart()
                }
            }

            override fun onForgetPwd() {
                Toast.makeText(this@TransActivity, "forget password", Toast.LENGTH_SHORT).show()
            }

            // Cancelling the keypad closes the whole activity, because there is nothing to pay
            // without an amount.
            override fun cancelInput() {
                keyboardDialog.dismiss()
                finish()
            }
        })
        keyboardDialog.show()
    }

    /**
     * Starts, or restarts, one EMV transaction. It is called after amount entry, after a
     * multiple-card prompt and from onTransactionResult on retry codes. Each call resets
     * transData, sends the config Bundle to the EMV manager, and turns on only the first LED.
     */
    fun onTransStart() {
        // transAmountOther is never changed in this class, so the total is transAmount alone. For
        // example, 250 + 0 gives integer 2 and point 50, printed as "2.50".
        val amount = transAmount + transAmountOther
        val integer = amount / 100
        val point = amount % 100
        val sAmount = String.format("%d.%02d", integer, point)

        binding.tvAmount.text = "Trans Amount : $sAmount"

        // isViewUpdate is consumed here: when it is set, the message that onTransactionResult
        // wrote stays on screen, and the flag is cleared for the next start.
        if (isViewUpdate) {
            isViewUpdate = false
        } else {
            binding.tvMessage1.text = "Present the card"
            binding.tvMessage2.text = ""
        }
        // Cleared before a new record is built, so callbacks that arrive between the two lines
        // find null and their ?. writes are skipped.
        transData = null

        try {
            val transConfig = Bundle()
            transConfig.putInt("transType", transType)
            transConfig.putLong("transAmount", transAmount)
            transConfig.putLong("transAmountOther", transAmountOther)
            // Fallback uses magstripe mode 0x04 alone and leaves out the appleVas key. The normal
            // path ORs the enabled interface bits with 0x80; with all three enabled that is 0x01 |
            // 0x02 | 0x04 | 0x80 = 0x87.
            if (isFallBack) {
                transConfig.putInt("transMode", 0x04)
                transConfig.putBoolean("transFallback", true)
            } else {
                // 0x01 contact, 0x02 contactless, 0x04 magstripe
                var mode = 0
                if (isSupportContact) mode = mode or 0x01
                if (isSupportContactless) mode = mode or 0x02
                if (isSupportMagstripe) mode = mode or 0x04
                mode = mode or 0x80
                transConfig.putInt("transMode", mode)
                transConfig.putBoolean("appleVas", isSupportAppleVas)
            }
            // These keys are applied on both paths. transFallback is written again here as true,
            // after the fallback branch above.
            transConfig.putInt("transTimeout", transTimeout)
            transConfig.putBoolean("useUSAVisa", false)
            transConfig.putBoolean("log", true)
            transConfig.putBoolean("useFilter", true)
            transConfig.putBoolean("useMagstripeFilter", true)
            transConfig.putBoolean("useSpecialAIDSelection", true)
            transConfig.putBoolean("useSelectAfterFilter", true)
            transConfig.putBoolean("useCardReadSuccess", true)
            transConfig.putBoolean("useGpoBeforeFilter", false)
            transConfig.putBoolean("transFallback", true)
            transConfig.putBoolean("specialContact", false)
            transConfig.putBoolean("specialMagstripe", false)
            transConfig.putBoolean("useMCCS", false)

            // transResult starts at -999 so the record is never mistaken for a real engine result
            // before onTransactionResult overwrites it.
            this@TransActivity.transData = TransactionData()
            this@TransActivity.transData?.transType = transType
            this@TransActivity.transData?.transAmount = transAmount.toDouble()
            this@TransActivity.transData?.transAmountOther = transAmountOther.toDouble()
            this@TransActivity.transData?.transResult = -999

            // result is null when getEmvManager() returns null; that case and any non-zero return
            // both show a toast and end the screen through onTransEnd.
            val result = FinancialEngine.getEmvManager()?.startTransaction(transConfig, emvCoreListener)
            onLed(true, false, false, false)
            // Cleared after the start call, so one fallback request affects only this one attempt.
            isFallBack = false
            if (result == null || result != 0) {
                Toast.makeText(this, "startTransaction error: $result", Toast.LENGTH_LONG).show()
                this@TransActivity.onTransEnd()
            }
        } catch (e: Exception) {
            // A log line is written and the screen is closed through onTransEnd.
            Log.e(TAG, "Failed to start transaction")
            this@TransActivity.onTransEnd()
        }
    }

    /**
     * DUKPT-TDES
     */
    private val encryptConfigByDupktTDES: Bundle
        get(){
            // Builds encryption settings for the PIN key index from DeviceConfig with encryptType
            // 3. The padding byte is the first byte of the string "0", which is the character
            // zero, not the value 0. The vector is 8 bytes long.
            val encryptByteArray = "0".toByteArray()
            val dataInput = Bundle()
            dataInput.putInt("encryptKeyIndex", DeviceConfig.getPinKeyIndex())
            dataInput.putInt("encryptType", 3)
            dataInput.putByte("encryptPadding", encryptByteArray[0])
            dataInput.putInt("encryptMode", 2)
            dataInput.putByteArray("encryptVector", HexUtil.parseHex("0000000000000000"))
            dataInput.putBoolean("encryptEmvData", true)
            dataInput.putBoolean("encryptBase64", false)
            return dataInput
        }

    /**
     * Same settings as encryptConfigByDupktTDES except encryptType 18; the 8-byte vector is kept.
     */
    private val encryptConfigByDupktAES: Bundle
        get() {
            val encryptByteArray = "0".toByteArray()
            val dataInput = Bundle()
            dataInput.putInt("encryptKeyIndex", DeviceConfig.getPinKeyIndex())
            dataInput.putInt("encryptType", 18)
            dataInput.putByte("encryptPadding", encryptByteArray[0])
            dataInput.putInt("encryptMode", 2)
            dataInput.putByteArray("encryptVector", HexUtil.parseHex("0000000000000000"))
            dataInput.putBoolean("encryptEmvData", true)
            dataInput.putBoolean("encryptBase64", false)
            return dataInput
        }

    /**
     * Unlike the two getters above, this uses the fixed key index 14 and encryptType 1, and its
     * vector is 16 bytes long.
     */
    private val encryptConfigBy3DesTDK: Bundle
        get() {
            val encryptByteArray = "0".toByteArray()
            val dataInput = Bundle()
            dataInput.putInt("encryptKeyIndex", 14)
            dataInput.putInt("encryptType", 1)
            dataInput.putByte("encryptPadding", encryptByteArray[0])
            dataInput.putInt("encryptMode", 2)
            dataInput.putByteArray("encryptVector", HexUtil.parseHex("00000000000000000000000000000000"))
            dataInput.putBoolean("encryptEmvData", true)
            dataInput.putBoolean("encryptBase64", false)
            return dataInput
        }

    /**
     * Waits 300 ms so the start-error toast is visible, then turns every LED off and closes the
     * activity.
     */
    private fun onTransEnd() {
        mainScope.launch {
            delay(300)
            onLed(false, false, false, false)
            finish()
        }
    }

    /**
     * Shows the signature pad. Both buttons open TransDetailActivity with the current record and
     * close this screen; only the positive button first stores the signature as JPEG bytes.
     */
    fun onSignature(): ByteArray? {
        MaterialDialog(this).showSignatureDialog("SIGNATURE", object : MaterialDialog.OnSignatureListener {

            override fun onPositive(bitmap: Bitmap) {
                // Uses !! because a signature is only requested from onTransactionResult after the
                // record exists; a null record here throws.
                this@TransActivity.transData!!.signatureData = bitmapToByteArray(bitmap)

                TransDetailActivity.startActivity(this@TransActivity, this@TransActivity.transData)
                finish()
            }

            override fun onNegative() {
                TransDetailActivity.startActivity(this@TransActivity, this@TransActivity.transData)
                finish()
            }
        })

        return null
    }

    /**
     * item is the index the user picked in the dialog built from the list that onSelectApplication
     * received.
     */
    fun confirmApplicationSelectResponse(item: Int) {
        FinancialEngine.getEmvManager()?.setSelectApplicationResponse(item)
    }

    /**
     * Every onConfirmCardInfo prompt ends here, including those answered with an empty Bundle.
     */
    fun confirmCardInfoResponse(cardInfoBundle: Bundle) {
        FinancialEngine.getEmvManager()?.setCardInfoResponse(cardInfoBundle)
    }

    /**
     * Fills the engine's PIN request with the key and format settings from DeviceConfig, then
     * starts pinpad entry. The pinpad callbacks are turned into PIN responses for the EMV manager.
     * Called again on screen rotation with the same Bundle, whose keys are then simply
     * overwritten.
     */
    fun testPinpadShow(pinReqBundle: Bundle) {

        pinReqBundle.putInt("pinKeyMode", DeviceConfig.getEncryptionMechanism())
        pinReqBundle.putInt("pinKeyAlgorithm", DeviceConfig.getEncryptionAlgorithm())
        pinReqBundle.putInt("pinKeyId", DeviceConfig.getPinKeyIndex())
        pinReqBundle.putInt("pinBlockFormat", DeviceConfig.getPinFormatMode())
        // Allowed PIN lengths: 0 and 4 to 12 digits. The 0 entry lets an empty PIN be reported.
        pinReqBundle.putByteArray("lengthLimit", byteArrayOf(0, 4, 5, 6, 7, 8, 9, 10, 11, 12))
        pinReqBundle.putInt("pinTimeout", 30)
        pinReqBundle.putBoolean("isOrder", DeviceConfig.isPinpadKeyOrderly())
        // Both branches write the same key, so the request always carries an explicit
        // pinBypassAllType value.
        if (DeviceConfig.getPinByPass()) {
            pinReqBundle.putBoolean("pinBypassAllType", true)
        } else {
            pinReqBundle.putBoolean("pinBypassAllType", false)
        }

        // Does nothing if getPinpadManager() returns null; the EMV side then gets no PIN response.
        FinancialEngine.getPinpadManager()?.startInputPin(
            pinReqBundle,
            object : PinpadInputCallback {
                override fun onInput(len: Int, key: Int) {

                    Log.d(TAG, "[onInput] len: $len")
                }

                // Only lengths are logged, never PIN block contents, before the result is passed
                // to the EMV manager.
                override fun onPinSuccess(verifyResult: Int, pinBlock: ByteArray?, ksn: String?) {
                    Log.d(
                        TAG,
                        "[onPinSuccess] verifyResult: $verifyResult, pinBlock length: ${
                            pinBlock?.size ?: 0
                        }"
                    )
                    confirmPinSuccess(verifyResult, pinBlock, ksn)
                }

                // The remaining try count from the pinpad is passed back unchanged in
                // outPinTryCounter.
                override fun onPinError(verifyResult: Int, pinTryCntOut: Int) {
                    Log.e(
                        TAG,
                        "[onPinError] errorCode: $verifyResult, pinTryCntOut: $pinTryCntOut"
                    )
                    confirmPinFail(verifyResult, pinTryCntOut)
                }

                // The pinpad reports that rotation interrupted entry, and entry is started again
                // with the request already filled in.
                override fun onScreenRotation() {
                    Log.w(TAG, "[onScreenRotation]")
                    testPinpadShow(pinReqBundle)
                }
            }
        )
    }

    /**
     * The try counter is always 0 on success. outPinBlock is left out when no block is returned,
     * for example after a bypass.
     */
    fun confirmPinSuccess(verifyResult: Int, pinBlock: ByteArray?, ksn: String?) {
        val pinResponseBundle = Bundle()
        pinResponseBundle.putInt("outPinVerifyResult", verifyResult)
        pinResponseBundle.putInt("outPinTryCounter", 0)
        if (pinBlock != null) {
            pinResponseBundle.putByteArray("outPinBlock", pinBlock)
        }
        FinancialEngine.getEmvManager()?.setPinResponse(pinResponseBundle)
    }

    /**
     * No PIN block is sent on failure, only the result code and the remaining tries.
     */
    fun confirmPinFail(verifyResult: Int, pinTryCntOut: Int) {
        val pinResponseBundle = Bundle()
        pinResponseBundle.putInt("outPinVerifyResult", verifyResult)
        pinResponseBundle.putInt("outPinTryCounter", pinTryCntOut)
        FinancialEngine.getEmvManager()?.setPinResponse(pinResponseBundle)
    }

    /**
     * Answers a PIN request directly with result 0, try counter 0 and a fixed block, without using
     * the pinpad.
     */
    fun skipPinInput() {
        val pinResponseBundle = Bundle()
        pinResponseBundle.putInt("outPinVerifyResult", 0)
        pinResponseBundle.putInt("outPinTryCounter", 0)
        pinResponseBundle.putByteArray("outPinBlock", HexUtil.parseHex("1234567890"))
        FinancialEngine.getEmvManager()?.setPinResponse(pinResponseBundle)
    }

    /**
     * Hands the Bundle built by processOnlineResult to the EMV manager, which continues the
     * transaction.
     */
    fun confirmOnlineResponse(info: Bundle) {
        FinancialEngine.getEmvManager()?.setOnlineResponse(info)
    }

    /**
     * Turns a hex string of host-response TLVs into the Bundle that setOnlineResponse expects. 8A
     * becomes outAuthRespCode plus the raw code bytes, 91 becomes outAuthData, and every 71 and 72
     * script is joined into outIssuerScript. Tags not present leave their keys unset.
     */
    fun processOnlineResult(data: String): Bundle {
        val infoBundle = Bundle()

        val builderTlv = BerTlvBuilder()
        val parser = BerTlvParser()

        var recvScript: String? = null
        var authRespCode: String? = null
        var recvAuthData: String? = null

        // data must be even-length hex; tags are matched by their upper-case hex form from
        // berTagHex, and other tags are ignored.
        val berTlvsTest = parser.parse(HexUtil.parseHex(data))
        val berTlvs = berTlvsTest.list
        // Scripts are added to the builder in input order, so several 71/72 templates are sent as
        // one byte string in the order they arrived.
        for (tlvTest in berTlvs) {
            when (tlvTest.tag.berTagHex) {
                "8A" -> authRespCode = tlvTest.hexValue  // ARC
                "91" -> recvAuthData = tlvTest.hexValue
                "71", "72" -> builderTlv.addBerTlv(tlvTest)
            }
        }
        // Scripts are hex-encoded only when build() returns a non-zero value; otherwise recvScript
        // stays null and no script key is written.
        if (builderTlv.build() != 0) {
            recvScript = ByteUtils.bytesToHexString(builderTlv.buildArray())
        }

        // Worked example: "8A023030" parses to tag 8A with value "3030", which maps to
        // outAuthRespCode 0 and outSpecialAuthRespCode bytes 30 30.
        if (authRespCode != null) {
            // Mapping of known codes: 3030 to 0, 3031 to 3, 3032 to 2, 3535 to 1. Any other code
            // also maps to 1, but without outSpecialAuthRespCode.
            when (authRespCode) {
                "3030" -> {
                    infoBundle.putInt(
                        "outAuthRespCode",
                        0
                    )
                    infoBundle.putByteArray(
                        "outSpecialAuthRespCode",
                        ByteUtils.hexStringToBytes("3030")
                    )
                }

                "3031" -> {
                    infoBundle.putInt(
                        "outAuthRespCode",
                        3
                    )
                    infoBundle.putByteArray(
                        "outSpecialAuthRespCode",
                        ByteUtils.hexStringToBytes("3031")
                    )
                }

                "3032" -> {
                    infoBundle.putInt(
                        "outAuthRespCode",
                        2
                    )
                    infoBundle.putByteArray(
                        "outSpecialAuthRespCode",
                        ByteUtils.hexStringToBytes("3032")
                    )
                }

                "3535" -> {
                    infoBundle.putInt(
                        "outAuthRespCode",
                        1
                    )
                    infoBundle.putByteArray(
                        "outSpecialAuthRespCode",
                        ByteUtils.hexStringToBytes("3535")
                    )
                }

                else -> infoBundle.putInt(
                    "outAuthRespCode",
                    1
                )
            }

        }

        // The hex value is turned back into bytes, so the output carries the raw 91 value without
        // its tag and length.
        if (recvAuthData != null) {
            infoBundle.putByteArray("outAuthData", ByteUtils.hexStringToBytes(recvAuthData))
        }

        // Unlike outAuthData, this keeps the full 71/72 TLVs, including their tags and lengths.
        if (recvScript != null) {
            infoBundle.putByteArray("outIssuerScript", ByteUtils.hexStringToBytes(recvScript))
        }

        return infoBundle
    }

    /**
     * Sets the four LED images: blue, yellow, green and red in order, each showing the off image
     * when its flag is false. Callers use blue alone for in progress, blue and red for retry or
     * failure, and blue, yellow and green for approved.
     */
    fun onLed(led1: Boolean, led2: Boolean, led3: Boolean, led4: Boolean) {
        binding.ivLed1.setImageResource(if (led1) R.drawable.led_blue else R.drawable.led_off)
        binding.ivLed2.setImageResource(if (led2) R.drawable.led_yellow else R.drawable.led_off)
        binding.ivLed3.setImageResource(if (led3) R.drawable.led_green else R.drawable.led_off)
        binding.ivLed4.setImageResource(if (led4) R.drawable.led_red else R.drawable.led_off)
    }

    /**
     * LEDs are turned off, then PIN entry and the transaction are cancelled through the engine;
     * each call is skipped if its manager is null.
     */
    override fun onDestroy() {
        super.onDestroy()
        onLed(false, false, false, false)
        // Runs even when no PIN entry is active, so it is called on every close.
        FinancialEngine.getPinpadManager()?.cancelInputPin()
        FinancialEngine.getEmvManager()?.stopTransaction()
        mainScope.cancel()
    }

    /**
     * Logs the cardholder verification methods found in tag DC of the EMV data. Only the third
     * value byte is read, and nothing is returned or stored.
     */
    fun getCVM(dataList: ByteArray) {
        // find returns null when DC is absent, and then nothing is logged at all.
        var tlv = BerTlvParser().parse(dataList).find(BerTag("DC"))
        tlv?.let {
            var byteData = tlv!!.bytesValue

            var nocvm = true
            var signature = false
            var onlinePin = false
            var encipherPin = false
            var plaintextPin = false
            var cdcvm = false

            // With fewer than 3 value bytes the defaults stay: nocvm true and all others false.
            if (byteData != null && byteData.size>= 3) {
                // toInt() sign-extends, so byte 0xC0 becomes -64. The masks still see the low 8
                // bits: -64 and 0x80 gives 0x80, and -64 and 0x40 gives 0x40, so signature and
                // onlinePin are true while nocvm is false.
                val data = byteData[2].toInt()
                nocvm = data == 0x00
                signature = (data and 0x80) == 0x80
                onlinePin = (data and 0x40) == 0x40
                encipherPin = (data and 0x20) == 0x20
                plaintextPin = (data and 0x10) == 0x10
                cdcvm = (data and 0x08) == 0x08
            }
            Log.i(TAG,"nocvm:$nocvm signature:$signature onlinePin:$onlinePin encipherPin:$encipherPin plaintextPin:$plaintextPin cdcvm:$cdcvm")
        }
    }

    /**
     * Inner class, so each callback can reach the activity's binding, transData, mainScope and
     * confirm* methods. The engine's replies are expected back through those methods.
     */
    inner class POIEmvCoreListener : IEmvListener {

        /**
         * Shows which interface read the card. type -5 (more than one card seen) restarts after 2
         * s, and a magstripe read logs only track lengths, never track contents.
         */
        override fun onEmvProcess(type: Int, info: Bundle?) {
            when (type) {
                -5 -> {
                    binding.tvMessage1.text = "[onEmvProcess] Multiple cards\n Present a single card"
                    Log.d(TAG, "Multiple cards\nPresent a single card")
                    // Restarts after 2 s without setting isViewUpdate, so onTransStart replaces
                    // this message with "Present the card".
                    mainScope.launch {
                        delay(2000)
                        onTransStart()
                    }
                }
                1 -> {
                    Log.d(TAG, "[onEmvProcess] Contact Card Trans.")
                    binding.tvMessage1.text = "Contact Card Trans"
                    binding.tvMessage2.text = "Processing"
                }
                2 -> {
                    Log.d(TAG, "[onEmvProcess] Contactless Card Trans")
                    binding.tvMessage1.text = "Contactless Card Trans"
                    binding.tvMessage2.text = "Processing"
                }
                // The info keys track1 to track3 are read only on this branch, and each may be
                // missing.
                4 -> {
                    Log.d(TAG, "[onEmvProcess] Magstripe Card Trans")
                    binding.tvMessage1.text = "Magstripe Card Trans"
                    binding.tvMessage2.text = "Processing"

                    val track1 = info?.getByteArray("track1")
                    if (track1 != null) {
                        Log.d(TAG, "track1 length: ${track1.size}")
                    }
                    val track2 = info?.getByteArray("track2")
                    if (track2 != null) {
                        Log.d(TAG, "track2 length: ${track2.size}")
                    }
                    val track3 = info?.getByteArray("track3")
                    if (track3 != null) {
                        Log.d(TAG, "track3 length: ${track3.size}")
                    }
                }
            }
        }

        /**
         * Each list entry is a hex TLV string. The dialog shows those raw strings as labels, while
         * the parsed 4F, 50, 9F12 and 87 values are only logged. The chosen index goes back
         * through confirmApplicationSelectResponse.
         */
        override fun onSelectApplication(list: List<String>, isFirstSelect: Boolean) {
            Log.i(TAG, "[onSelApplication] list: $list, isFirstSelect: $isFirstSelect")

            // Built from the list before parsing, so the dialog's indices match the engine's list
            // order one to one.
            val listLabel = list.toTypedArray()

            // An entry that is not valid hex would fail in parseHex and end this callback before
            // the dialog is shown.
            for (i in list.indices) {
                val data = list[i]
                val parser = BerTlvParser()
                val tlvs = parser.parse(HexUtil.parseHex(data))
                val aid = tlvs.find(BerTag("4F"))
                val label = tlvs.find(BerTag("50"))
                val preferredName = tlvs.find(BerTag("9F12"))
                val priority = tlvs.find(BerTag("87"))

                if (aid != null) {
                    val aidValue = aid.bytesValue
                    if (aidValue != null) {
                        Log.d(TAG, "aid:" + aid.hexValue)
                    }
                }
                if (label != null) {
                    val labelValue = label.bytesValue
                    if (labelValue != null) {
                        Log.d(TAG, "label:" + label.hexValue)
                    }
                }
                if (preferredName != null) {
                    val preferredNameValue = preferredName.bytesValue
                    if (preferredNameValue != null) {
                        Log.d(TAG, "preferredName:" + preferredName.hexValue)
                    }
                }
                if (priority != null) {
                    val priorityValue = priority.bytesValue
                    if (priorityValue != null) {
                        Log.d(TAG, "priority:" + priority.hexValue)
                    }
                }
            }


            // The answer is sent only when the user picks an item; until then the engine gets no
            // selection response.
            val materialDialog = MaterialDialog(this@TransActivity)
            materialDialog.showListConfirmChoseDialog(
                "Select Application",
                listLabel
            ) { item -> this@TransActivity.confirmApplicationSelectResponse(item) }
        }

        /**
         * Answers one engine prompt per call. It first writes one of two kernel TLVs, picked by
         * DeviceConfig.getPinByPass(), then fills cardInfoBundle for the given mode and always
         * sends it, even when it is empty.
         */
        override fun onConfirmCardInfo(mode: Int, info: Bundle) {
            Log.d(TAG, "[onConfirmCardInfo] mode: $mode")
            // This runs on every prompt, before the mode is checked, so the kernel setting is
            // written again each time.
            if (DeviceConfig.getPinByPass()) {
                FinancialEngine.getEmvManager()?.setKernel(HexUtil.parseHex("DF31020001"))
            } else {
                FinancialEngine.getEmvManager()?.setKernel(HexUtil.parseHex("DF31020000"))
            }

            // Modes 32 and 64 add nothing to this Bundle, so for them an empty Bundle is sent.
            val cardInfoBundle = Bundle()
            // The mode numbers are matched to the command names used in the log lines: 16 select
            // application, 17 read record, 0 try another application, 2 issuer referral, 1 amount
            // config, 48 select after, 32 select kernel, 64 card read success.
            when (mode) {
                16 -> {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_SELECT_APPLICATION.")
                    cardInfoBundle.putByteArray("tlv", ByteArray(0))
                }
                // Answers with an empty TLV first, then only inspects the records. PAN, cardholder
                // name and expiry are logged by length only.
                17 -> {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_READ_RECORD.")
                    cardInfoBundle.putByteArray("tlv", ByteArray(0))
                    // data may be missing, and then only the empty answer is sent.
                    val dataList = info.getByteArray("data")
                    if (dataList != null) {
                        Log.d(
                            TAG,
                            "onConfirmCardInfo EmvCardInfoConstraints.DATA length: ${dataList.size}"
                        )
                        val parser = BerTlvParser()
                        val testdata = parser.parse(dataList)
                        for (tlvData in testdata.list) {
                            Log.d(
                                TAG,
                                String.format("%1\$-4s", tlvData.tag.berTagHex) + " : " + tlvData.hexValue.length / 2 + " bytes"
                            )
                            if (tlvData.tag.berTagHex.equals("5A", true)) {
                                val pan = tlvData.hexValue
                                Log.d(TAG, "we get PAN, length: ${pan.length / 2}")
                            } else if (tlvData.tag.berTagHex.equals("5F20", true)) {
                                val cardholderName = tlvData.hexValue
                                Log.d(TAG, "we get cardholder name, length: ${cardholderName.length / 2}")
                            } else if (tlvData.tag.berTagHex.equals("5F24", true)) {
                                val expirationDate = tlvData.hexValue
                                Log.d(TAG, "we get Expiration Date, length: ${expirationDate.length / 2}")
                            } else if (tlvData.tag.berTagHex.equals("4F", true)) {
                                val aid = tlvData.hexValue
                                Log.d(TAG, "we get AID: $aid")
                            }
                        }

                        // Reads PAN back from the kernel as well, again logging only its length.
                        val tags = arrayOf("5A")
                        val pan = FinancialEngine.getEmvManager()?.getKernel(tags)
                        if (pan != null) {
                            Log.d(TAG, "mode 17" + " 5A(PAN) length: " + pan.size)
                        }

                    }
                }
                // Modes 0 and 2 are both confirmed with "confirm" set to true.
                0 -> {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_TRY_OTHER_APPLICATION.")
                    cardInfoBundle.putBoolean("confirm", true)
                }
                2 -> {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_ISSUER_REFERRAL.")
                    cardInfoBundle.putBoolean("confirm", true)
                }
                // The amounts are sent as the strings "11" and "22", not the amount typed on the
                // keypad.
                1 -> {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_AMOUNT_CONFIG.")
                    // Written under both "amount" and "amountOther", in the same units the engine
                    // expects.
                    cardInfoBundle.putString("amount", "11")
                    cardInfoBundle.putString("amountOther", "22")
                }
                48 -> {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_SELECT_AFTER.")
                    cardInfoBundle.putByteArray("tlv", ByteArray(0))
                }
                // Logged only; no keys are added for this mode.
                32 -> {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_SELECT_KERNEL.")
                }
                64 -> {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_CARD_READ_SUCCESS.")
                }
                else -> cardInfoBundle.putByteArray("tlv",ByteArray(0))
            }

            // Sent synchronously on the thread that called the listener.
            confirmCardInfoResponse(cardInfoBundle)
        }

        /**
         * Stores the kernel type in the current record; if transData is null, nothing is stored.
         */
        override fun onKernelType(type: Int) {
            Log.d(TAG, "[onKernelType] type: $type")
            transData?.cardType = type
        }

        override fun onSecondTapCard() {
            Log.d(TAG, "[onSecondTapCard] onRequestSecondVerify.")
            binding.tvMessage1.text = "Second Tap Card"
        }

        /**
         * Hands the engine's own request Bundle to testPinpadShow, which adds the key settings to
         * it.
         */
        override fun onRequestInputPin(info: Bundle) {
            Log.d(TAG, "[onRequestInputPin] onRequestInputPIN.")
            testPinpadShow(info)
        }

        /**
         * Shows "Authorizing", then on an IO coroutine reads the online data: VAS and encryption
         * results, three kernel tags, CVM and EMV data, all logged. It stores EMV and VAS data in
         * the record and answers with processOnlineResult("8A023030"), which means outAuthRespCode
         * 0 for every transaction; no host is contacted.
         */
        override fun onRequestOnlineProcess(info: Bundle) {
            Log.d(TAG, "[onRequestOnlineProcess] onRequestOnlineProcess.")
            binding.tvMessage2.text = " Authorizing,Please Wait  "

            // Dispatchers.IO is used so the parsing and the online response do not block the main
            // thread. Nothing in this block touches views.
            mainScope.launch(Dispatchers.IO) {

                // The defaults -40 and -31 mark a missing key. Later, appleResult != -40 is the
                // test for whether VAS data was returned.
                val appleResult = info.getInt("appleResult", -40)
                val encryptResult =
                    info.getInt("encryptResult", -31)
                if (appleResult != -1) {
                    Log.d(TAG, "VAS Result : $appleResult")
                }
                if (encryptResult != -1) {

                    Log.d(TAG, "Encrypt Result : $encryptResult")
                }

                // Requests cryptogram information, issuer application data and CVM results from
                // the kernel, but only logs them.
                val kernelTags = arrayOf(
                    "9F27",
                    "9F10",
                    "9F34"
                )
                val kernel = FinancialEngine.getEmvManager()?.getKernel(kernelTags)
                if (kernel != null) {
                    Log.d(TAG, "GetKernel " + HexUtil.toHexString(kernel))
                }

                val vasData = info.getByteArray("appleData")
                if (vasData != null) {
                    Log.d(TAG, "VAS Data : " + HexUtil.toHexString(vasData))
                }

                val vasMerchant = info.getByteArray("appleMerchant")
                if (vasMerchant != null) {
                    Log.d(TAG, "VAS Merchant : " + HexUtil.toHexString(vasMerchant))
                }

                var transData: ByteArray? = info.getByteArray("emvData")
                if (transData != null) {
                    Log.d(TAG, "Trans Data length : " + transData.size)

                    // Logs only; the CVM flags do not change the online answer.
                    getCVM(transData)
                }

                val encryptData: ByteArray? = info.getByteArray("encryptData")
                if (encryptData != null) {

                    Log.d(TAG, "Encrypt Data : " + HexUtil.toHexString(encryptData))
                }

                // Parsing and rebuilding the TLVs gives the stored bytes the builder's normalised
                // layout. Encrypted data is never merged at this stage.
                if(transData != null) {
                    val builderTlv = BerTlvBuilder()
                    val parser = BerTlvParser()
                    val tlvs = parser.parse(transData).list
                    for (tlvb in tlvs) {
                        builderTlv.addBerTlv(tlvb)
                    }

                    if (encryptResult == 0) { // only read encrypted data if encryption succeeded
                        if(encryptData != null) {
                            val tlvs = parser.parse(encryptData).list
                            for (tlvb in tlvs) {
                                if (tlvb.tag.equals(BerTag("DF34"))) {
                                    Log.i(
                                        TAG,
                                        "DF34:" + tlvb.textValue
                                    )
                                }
                            }
                        }
                    }
                    // A null emvData stays null and then clears the record's transData on the next
                    // line.
                    transData = builderTlv.buildArray()
                }
                // onTransactionResult writes this field again later with its own rebuilt data.
                this@TransActivity.transData?.transData = transData

                // VAS results and data are stored only when appleResult was present. Data and
                // merchant TLVs are joined in that order into one array.
                if (appleResult != -40) {
                    val builderTlv = BerTlvBuilder()
                    if(vasData != null) {
                        for (tlvb in BerTlvParser().parse(vasData).list) {
                            builderTlv.addBerTlv(tlvb)
                        }
                    }

                    if(vasMerchant != null) {
                        for (tlvb in BerTlvParser().parse(vasMerchant).list) {
                            builderTlv.addBerTlv(tlvb)
                        }
                    }

                    this@TransActivity.transData?.appleVasResult = appleResult
                    this@TransActivity.transData?.appleVasData = builderTlv.buildArray()
                }

                // online successful
                confirmOnlineResponse(processOnlineResult("8A023030"))

                // Logged after setOnlineResponse returns on the IO thread; the final result
                // arrives later through onTransactionResult.
                Log.d(TAG, "[onRequestOnlineProcess] Online test data has been sent.")
            }
        }

        /**
         * Final callback for every attempt. It rebuilds the EMV data, restarts the transaction for
         * retry codes, stores the result in the record, and then shows the signature pad or, after
         * 1 s, the detail screen. Cancel (-1) and timeout (-2) light red straight away and then
         * follow the same path.
         */
        override fun onTransactionResult(resultCode: Int, info: Bundle) {
            Log.d(TAG, "[onTransactionResult] resultCode: $resultCode, info: $resultCode")
            // Only -1 and -2 change the LEDs before the coroutine; every other code is handled
            // inside it.
            when (resultCode) {
                -1 -> {
                    Log.d(TAG, "[onTransactionResult] Transaction cancel.")
                    onLed(true, false, false, true)
                }
                -2 -> {
                    Log.d(TAG, "[onTransactionResult] Transaction timeout.")
                    onLed(true, false, false, true)
                }
            }

            // Runs on the main thread, so the view updates and onTransStart inside are allowed;
            // the withContext(Dispatchers.Main) at the end does not switch threads.
            mainScope.launch {

                // Same missing-key defaults as onRequestOnlineProcess: -40 means no VAS result and
                // -31 means no encryption result.
                val appleResult = info.getInt("appleResult", -40)
                val encryptResult =
                    info.getInt("encryptResult", -31)
                if (appleResult != -1) {
                    Log.d(TAG, "VAS Result : $appleResult")
                }
                if (encryptResult != -1) {

                    Log.d(TAG, "Encrypt Result : $encryptResult")
                }

                val vasData = info.getByteArray("appleData")
                if (vasData != null) {
                    Log.d(TAG, "VAS Data : " + HexUtil.toHexString(vasData))
                }

                val vasMerchant = info.getByteArray("appleMerchant")
                if (vasMerchant != null)
                    Log.d(TAG, "VAS Merchant : " + HexUtil.toHexString(vasMerchant))

                // The local hides the transData property, as in onRequestOnlineProcess.
                var transData: ByteArray? = info.getByteArray("emvData")
                if (transData != null) {
                    Log.d(TAG, "Trans Data length : " + transData.size)
                }

                val encryptData: ByteArray? = info.getByteArray("encryptData")
                if (encryptData != null) {
                    Log.d(TAG, "Encrypt Data : " + HexUtil.toHexString(encryptData))
                }

                val scriptResult = info.getByteArray("scriptResult")
                if (scriptResult != null) {
                    Log.d(TAG, "Script Result : " + HexUtil.toHexString(scriptResult))
                }

                // Keeps the raw D3 value, if present, for the signature decision after the result
                // code checks.
                var d3: ByteArray? = null
                // The rebuilt array is 95 and 9F34 first (only when missing), then the card TLVs
                // in order, then the encrypted TLVs when encryption succeeded.
                if(transData != null) {
                    val builderTlv = BerTlvBuilder()
                    val parser = BerTlvParser()
                    val tlvs = parser.parse(transData)
                    // add empty TVR and CVM results when the card data has none
                    if (tlvs.find(BerTag("95")) == null) {
                        // The fillers contain only zero bytes: 5 for tag 95 and 3 for tag 9F34.
                        builderTlv.addBerTlv(BerTlv(BerTag("95"), ByteArray(5)))
                    }
                    if (tlvs.find(BerTag("9F34")) == null) {
                        builderTlv.addBerTlv(
                            BerTlv(
                                BerTag("9F34"),
                                ByteArray(3)
                            )
                        )
                    }

                    // Each top-level TLV is copied; constructed ones log their child tags and
                    // lengths between >> and << markers.
                    for (tlvb in tlvs.list) {

                        // If D3 appears more than once, the last one wins.
                        if (tlvb.tag.berTagHex.equals("D3")) {
                            d3 = HexUtil.parseHex(tlvb.hexValue)
                        }

                        builderTlv.addBerTlv(tlvb)
                        if (tlvb.isConstructed) {
                            Log.d(TAG, String.format("Tag : %1\$-4s  >>", tlvb.tag.berTagHex))
                            for (tlvSub in tlvb.values) {
                                Log.d(
                                    TAG,
                                    String.format("Tag : %1\$-4s", tlvSub.tag.berTagHex) + " Length : " + tlvSub.hexValue.length / 2
                                )
                            }
                            Log.d(TAG, String.format("Tag : %1\$-4s  <<", tlvb.tag.berTagHex))
                        } else {
                            Log.d(TAG, String.format("Tag : %1\$-4s", tlvb.tag.berTagHex) + " Length : " + tlvb.hexValue.length / 2)
                        }
                    }

                    if (encryptResult == 0) { // only add encrypted data if encryption succeeded

                        if(encryptData != null) {
                            val tlvs = parser.parse(encryptData)
                            for (tlvb in tlvs.list) {
                                builderTlv.addBerTlv(tlvb)
                                Log.d(TAG, String.format("Tag : %1\$-4s", tlvb.tag.berTagHex) + " Value : " + tlvb.hexValue)
                            }
                        }
                    }
                    // Replaces the raw emvData; if emvData was missing, transData stays null.
                    transData = builderTlv.buildArray()
                }

                // Codes -43, -42 and -13 show "Please See Phone", light red and restart.
                // isViewUpdate keeps that message through onTransStart, and nothing is stored in
                // the record before the restart.
                if (resultCode == -43 || resultCode == -42 || resultCode == -13) {
                    isViewUpdate = true
                    binding.tvMessage1.text = "Please See Phone"
                    onLed(true, false, false, true)
                    onTransStart()
                    return@launch
                }

                // -9 and -4 both switch the next attempt to magstripe fallback; the second line
                // says "AID Empty" for -9 and "FallBack" for -4.
                if (resultCode == -9) {
                    isViewUpdate = true
                    isFallBack = true
                    binding.tvMessage1.text =
                        "Please Magnetic Stripe"
                    binding.tvMessage2.text = "AID Empty"
                    onLed(true, false, false, true)
                    onTransStart()
                    return@launch
                }
                // Restarts without setting isViewUpdate, so onTransStart writes "Present the card"
                // over this message.
                if (resultCode == -6) {
                    binding.tvMessage1.text =
                        "Please Insert Card"
                    onLed(true, false, false, true)
                    onTransStart()
                    return@launch
                }
                // Keeps the multiple-card message through the restart, unlike the -5 handling in
                // onEmvProcess.
                if (resultCode == -5) {
                    isViewUpdate = true
                    binding.tvMessage1.text =
                        "Multiple cards , Present a single card"
                    onLed(true, false, false, true)
                    onTransStart()
                    return@launch
                }

                // Same handling as -9 apart from the second line of text.
                if (resultCode == -4) {
                    isViewUpdate = true
                    isFallBack = true
                    binding.tvMessage1.text = "Please Magnetic Stripe"
                    binding.tvMessage2.text = "FallBack"
                    onLed(true, false, false, true)
                    onTransStart()
                    return@launch
                }
                // Stored only on final results: every retry code above returns before this point.
                if (appleResult != -40) {

                    val builderTlv = BerTlvBuilder()
                    if (vasData != null) {
                        for (tlvb in BerTlvParser().parse(vasData).list) {
                            builderTlv.addBerTlv(tlvb)
                        }
                    }

                    if (vasMerchant != null) {
                        for (tlvb in BerTlvParser().parse(vasMerchant).list) {
                            builderTlv.addBerTlv(tlvb)
                        }
                    }
                    this@TransActivity.transData?.appleVasResult = appleResult
                    this@TransActivity.transData?.appleVasData = builderTlv.buildArray()
                }


                // Done here so that each retry leaves the fresh record from onTransStart
                // untouched.
                this@TransActivity.transData?.transData = transData
                this@TransActivity.transData?.transResult = resultCode

                // The result code is read back from the record. If transData is null, this is
                // null, no success code matches, and the red branch runs.
                val resultCode = this@TransActivity.transData?.transResult
                // Codes 1, 2, 4, 5 and 6 are treated as approved, with blue, yellow and green lit.
                // Any other code, including -1 and -2, lights blue and red.
                if (resultCode == 1 ||
                    resultCode == 2 ||
                    resultCode == 4 ||
                    resultCode == 5 ||
                    resultCode == 6
                ) {
                    onLed(true, true, true, false)
                    // The signature path is taken when D3 has more than 3 bytes and bit 0x80 of
                    // its third byte is set, for example D3 value 00 00 80 00, or when
                    // isForceSignature is true.
                    if (d3 != null && d3.size > 3 && ((d3[2].toInt() and 0x80) == 0x80) ||
                        isForceSignature
                    ) {
                        onSignature()
                        return@launch
                    }
                } else {
                    onLed(true, true, false, true)
                }

            // Holds the LEDs for 1 s before the detail screen opens. Only results that did not go
            // to the signature pad get here.
            delay(1000)

                // Opens TransDetailActivity with the filled record and closes this screen, as the
                // signature callbacks also do.
                withContext(Dispatchers.Main) {
                    TransDetailActivity.startActivity(
                        this@TransActivity,
                        this@TransActivity.transData
                    )
                    finish()
                }
            }
        }
    }

    /**
     * Turns the signature bitmap into JPEG bytes for TransactionData.signatureData.
     */
    private fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 100 gives the largest JPEG; the boolean result of compress is not checked, so a
        // failed compress returns an empty array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return byteArray
    }

}
