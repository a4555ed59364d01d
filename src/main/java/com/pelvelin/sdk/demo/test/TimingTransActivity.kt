/*
 * Runs one timed EMV sale for a timing test. It reads an amount from a keypad dialog, starts the
 * engine transaction and answers each engine callback: application choice, card info, PIN, a fixed
 * online reply and the final result. POIEmvCoreListener receives those callbacks and reports back
 * through the confirm* helpers. timingResult, currentCardType and transData are shared across the
 * callbacks. Elapsed times are measured from startTransTime, which onTransStart sets. Some result
 * codes restart the transaction. Otherwise a TimingTransRecord is saved and the result screen
 * opens, after a signature dialog when one is needed.
 */
package com.pelvelin.sdk.demo.test

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.pelvelin.sdk.demo.R
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.constant.DeviceConfig
import com.pelvelin.sdk.demo.data.TimingTransRecord
import com.pelvelin.sdk.demo.data.TransactionData
import com.pelvelin.sdk.demo.databinding.ActivityTimingTransBinding
import com.pelvelin.sdk.demo.enums.TimingResultObject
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
import com.tordedex.financial.util.emv.tlv.BerTlvs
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

/**
 * Only one transaction is live at a time. transData, timingResult and currentCardType are replaced
 * on every onTransStart call, and the listener callbacks mutate them until the result screen is
 * opened and the activity finishes.
 */
class TimingTransActivity : BaseActivity<ActivityTimingTransBinding>() {

    lateinit var binding: ActivityTimingTransBinding
    val TAG: String = "TimingTransActivity"
    /**
     * Used for the startup delay, the restart delays and the result handling.
     * onRequestOnlineProcess also launches on it with Dispatchers.IO.
     */
    private var mainScope: CoroutineScope = MainScope()
    /**
     * Held in minor units: the keypad digits are parsed straight into this value, and onTransStart
     * divides by 100 only for display.
     */
    private var transAmount: Long = 0
    private var transAmountOther: Long = 0
    private val transType = 1
    private val transTimeout = 60
    var transData: TransactionData? = null
    private var isSupportContact = true
    private var isSupportContactless = true
    private var isSupportMagstripe = true
    private var isSupportAppleVas = false
    /**
     * One-shot flag. When true, the next onTransStart keeps the messages its caller has just set
     * instead of showing "Present the card", then clears the flag.
     */
    var isViewUpdate = false
    /**
     * Set by onEmvProcess to 1 (contact), 2 (contactless) or 4 (magstripe) and reset to 0 on each
     * start. It selects which callback records cardReadSuccessTime and is stored in the timing
     * record.
     */
    var currentCardType: Int = 0
    var isForceSignature = false
    /**
     * Set by the -9 and -4 result branches just before a restart. onTransStart reads it once while
     * building the bundle and then resets it, so fallback mode applies to a single attempt only.
     */
    var isFallBack = false

    /**
     * Replaced on every start. confirmCardTypeTime and cardReadSuccessTime are stored as
     * milliseconds elapsed since its startTransTime.
     */
    var timingResult = TimingResultObject()
    private var emvCoreListener: IEmvListener = POIEmvCoreListener()

    override fun getContentViewBinding(): ActivityTimingTransBinding? {
        binding = ActivityTimingTransBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.btn_text_emv_time_test_title))
        initView()
    }

    private fun initView() {
        binding.tvTitle.text = TransType.getTransType(transType)
        binding.tvAmount.text = ""
        binding.tvMessage1.text = ""
        binding.tvMessage2.text = ""
        // The keypad dialog is shown after a 300 ms delay on the main scope rather than directly
        // from onCreateView.
        mainScope.launch {
            delay(300)
            startInputAmount()
        }
    }

    /**
     * 输入金额
     */
    private fun startInputAmount() {
        // The delayed launch can fire after the activity has begun finishing, and then no dialog
        // is shown.
        if (isFinishing) return
        val dialog = KeyboardDialog(this, 1)
        dialog.setKeyboardLintener(object : IKeyboardListener {
            override fun onInputChange(pwd: String) {
                Toast.makeText(this@TimingTransActivity, "change:$pwd", Toast.LENGTH_SHORT).show()
            }

            override fun onInputComplete(pwd: String) {
                dialog.dismiss()
                // An empty entry only dismisses the dialog. No transaction starts and the activity
                // stays open.
                if (!TextUtils.isEmpty(pwd)) {
                    try {
                        transAmount = pwd.toLong()
                    } catch (e: Exception) {
                        Toast.makeText(
                            this@TimingTransActivity,
                            "The amount is too large, automatically converted to 99",
                            Toast.LENGTH_LONG
                        ).show()
                        // toLong throws for input beyond the Long range, and the amount then
                        // becomes 99 minor units, shown as 0.99.
                        transAmount = 99
                    }
                    onTransStart()
                }
            }

            override fun onForgetPwd() {
                Toast.makeText(this@TimingTransActivity, "forget password", Toast.LENGTH_SHORT).show()
            }

            override fun cancelInput() {
                dialog.dismiss()
                finish()
            }

        })
        dialog.show()
    }

    /**
     * 开始交易
     */
    fun onTransStart() {
        //交易金额格式化显示
        binding.tvAmount.text = "Trans Amount : " + String.format(
            "%d.%02d",
            (transAmount + transAmountOther) / 100,
            (transAmount + transAmountOther) % 100
        )

        // The amount line above divides the minor units by 100: 1234 shows as 12.34 and 5 as 0.05.
        // This branch lets restart paths keep their own prompt, such as "Please Magnetic Stripe".
        if (isViewUpdate) {
            isViewUpdate = false
        } else {
            binding.tvMessage1.text = "Present the card"
            binding.tvMessage2.text = ""
        }

        // Cleared first so that, if building the bundle throws, no stale data from an earlier
        // attempt stays attached.
        transData = null
        try {
            val bundle = Bundle()
            bundle.putInt("transType", transType)
            bundle.putLong("transAmount", transAmount)
            bundle.putLong("transAmountOther", transAmountOther)

            // The fallback attempt sends transMode 4 and no appleVas flag instead of the combined
            // interface mask.
            if (isFallBack) {
                bundle.putInt("transMode", 4)
                bundle.putBoolean("transFallback", true)
            } else {
                // combine the enabled card interfaces: contact 1, contactless 2, magstripe 4
                var interfaces: Int = 0
                if (isSupportContact) {
                    interfaces = interfaces + 1
                }
                if (isSupportContactless) {
                    interfaces = interfaces + 2
                }
                if (isSupportMagstripe) {
                    interfaces = interfaces + 4
                }
                // The enabled interfaces are added to 0x80. With contact, contactless and
                // magstripe all enabled, 1 + 2 + 4 = 7, so transMode is 0x87 (135).
                bundle.putInt(
                    "transMode",
                    (0x80 + interfaces)
                )
                bundle.putBoolean("appleVas", isSupportAppleVas)
            }

            bundle.putInt("transTimeout", transTimeout)
            bundle.putBoolean("useUSAVisa", false)
            bundle.putBoolean("log", true)

            bundle.putBoolean("useFilter", true)
            bundle.putBoolean("useMagstripeFilter", true)
            bundle.putBoolean("useSpecialAIDSelection", true)
            bundle.putBoolean("useSelectAfterFilter", true)
            bundle.putBoolean("useCardReadSuccess", true)
            bundle.putBoolean("useGpoBeforeFilter", true)
            // Put after the branch above, so every bundle carries transFallback true, whether or
            // not this is a fallback attempt.
            bundle.putBoolean("transFallback", true)

            bundle.putBoolean("specialContact", false)
            bundle.putBoolean("specialMagstripe", false)

            bundle.putBoolean("useMCCS", false)

            // transResult starts at -999 and keeps that value until onTransactionResult stores the
            // engine's result code.
            transData = TransactionData()
            transData!!.transType = transType
            transData!!.transAmount = transAmount.toDouble()
            transData!!.transAmountOther = transAmountOther.toDouble()
            transData!!.transResult = -999

            // A null return means the engine manager was unavailable. Any nonzero return is
            // treated as a failed start below.
            val ret = FinancialEngine.getEmvManager()?.startTransaction(bundle, emvCoreListener)
            onLed(true, false, false, false)
            // The timer starts after startTransaction has returned, and every later timing field
            // is a difference from this value.
            timingResult = TimingResultObject()
            timingResult.startTransTime = SystemClock.elapsedRealtime()
            currentCardType = 0
            isFallBack = false
            // On a failed start the LEDs are switched off and the activity finishes after
            // onTransEnd's 300 ms delay.
            if (ret == null || ret != 0) {
                Toast.makeText(this, "startTransaction error: $ret", Toast.LENGTH_LONG).show()
                onTransEnd()
            }
        } catch (e: Exception) {
            // An exception is logged with its cause and the activity ends as on a failed start.
            // transData may already be set at this point.
            Log.e(TAG, "Failed to start transaction", e)
            onTransEnd()
        }
    }

    /**
     * 获取DUKPT-TDES加密配置
     */
    private fun getEncryptConfigByDupktTDES(): Bundle {
        // Builds the engine's encryption options. paddingValue is the first byte of the string
        // "0", and the initial vector is eight zero bytes. The key index comes from
        // DeviceConfig.pinKeyIndex.
        val paddingValue = "0".toByteArray()[0]
        val encryptConfig = Bundle()
        encryptConfig.putInt("encryptKeyIndex", DeviceConfig.pinKeyIndex)
        encryptConfig.putInt("encryptType", 3)
        encryptConfig.putByte("encryptPadding", paddingValue)
        encryptConfig.putInt("encryptMode", 2)
        encryptConfig.putByteArray("encryptVector", HexUtil.parseHex("0000000000000000"))
        encryptConfig.putBoolean("encryptEmvData", true)
        encryptConfig.putBoolean("encryptBase64", false)
        return encryptConfig
    }

    /**
     * 获取DUKPT-AES加密配置
     */
    private fun getEncryptConfigByDupktAES(): Bundle {
        // Same as the previous builder except for encryptType 18.
        val paddingValue = "0".toByteArray()[0]
        val encryptConfig = Bundle()
        encryptConfig.putInt("encryptKeyIndex", DeviceConfig.pinKeyIndex)
        encryptConfig.putInt("encryptType", 18)
        encryptConfig.putByte("encryptPadding", paddingValue)
        encryptConfig.putInt("encryptMode", 2)
        encryptConfig.putByteArray("encryptVector", HexUtil.parseHex("0000000000000000"))
        encryptConfig.putBoolean("encryptEmvData", true)
        encryptConfig.putBoolean("encryptBase64", false)
        return encryptConfig
    }

    /**
     * 获取3DES-TDK加密配置
     */
    private fun getEncryptConfigBy3DesTDK(): Bundle {
        // Differs from the two builders above by a fixed key index of 14, encryptType 1 and a
        // sixteen-byte zero vector.
        val paddingValue = "0".toByteArray()[0]
        val encryptConfig = Bundle()
        encryptConfig.putInt("encryptKeyIndex", 14)
        encryptConfig.putInt("encryptType", 1)
        encryptConfig.putByte("encryptPadding", paddingValue)
        encryptConfig.putInt("encryptMode", 2)
        encryptConfig.putByteArray("encryptVector", HexUtil.parseHex("00000000000000000000000000000000"))
        encryptConfig.putBoolean("encryptEmvData", true)
        encryptConfig.putBoolean("encryptBase64", false)
        return encryptConfig
    }


    /**
     * 交易结束
     */
    private fun onTransEnd() {
        // The 300 ms delay runs on the main scope before the LEDs are switched off and the
        // activity finishes.
        mainScope.launch {
            delay(300)
            onLed(false, false, false, false)
            finish()
        }
    }

    /**
     * 签名
     */
    fun onSignature(): ByteArray? {
        // Shows the signature dialog and returns at once. Saving the record, opening the result
        // screen and finishing all happen later in the listener.
        MaterialDialog(this).showSignatureDialog("SIGNATURE",
            object : MaterialDialog.OnSignatureListener {
                override fun onPositive(bitmap: Bitmap) {
                    // The signature is stored as JPEG bytes. transData must be non-null here,
                    // which holds because only the success branch of onTransactionResult calls
                    // this.
                    transData!!.signatureData = bitmapToByteArray(bitmap)
                    saveTimingRecord()
                    TimingTransResultActivity.startActivity(this@TimingTransActivity, transData, currentCardType, timingResult)
                    finish()
                }

                // Declining still saves the timing record and opens the result screen, just
                // without signature data.
                override fun onNegative() {
                    saveTimingRecord()
                    TimingTransResultActivity.startActivity(this@TimingTransActivity, transData, currentCardType, timingResult)
                    finish()
                }
            })
        // Always null. The signature reaches callers only through transData.signatureData.
        return null
    }

    fun saveTimingRecord() {
        // Does nothing when transData is null. Otherwise it records the date, the result code, the
        // card type and the two elapsed times for TimingTestActivity.
        transData?.let {
            var record = TimingTransRecord(it.transDate,
                it.transResult,
                currentCardType,
                timingResult.confirmCardTypeTime,
                timingResult.cardReadSuccessTime
            )
            TimingTestActivity.addTimingTransRecord(record)
        }
    }

    /**
     * 确认应用选择响应
     */
    fun confirmApplicationSelectResponse(position: Int) {
        // Passes the index chosen in the application list straight to the engine.
        FinancialEngine.getEmvManager()?.setSelectApplicationResponse(position)
    }

    /**
     * 确认卡信息响应
     */
    fun confirmCardInfoResponse(bundle: Bundle) {
        // Every onConfirmCardInfo call ends here, so the engine gets exactly one answer per
        // card-info request.
        FinancialEngine.getEmvManager()?.setCardInfoResponse(bundle)
    }

    /**
     * 测试弹出密码键盘
     *
     * @param params 密码输入参数，会补充密码键盘配置后传给密码键盘
     */
    fun testPinpadShow(params: Bundle) {
        // Adds the PIN key and format settings from DeviceConfig to the bundle the engine sent,
        // then starts PIN entry with it. The keys are overwritten on each call.
        params.putInt("pinKeyMode", DeviceConfig.encryptionMechanism)
        params.putInt("pinKeyAlgorithm", DeviceConfig.encryptionAlgorithm)
        params.putInt("pinKeyId", DeviceConfig.pinKeyIndex)
        params.putInt("pinBlockFormat", DeviceConfig.pinFormatMode)
        val cvmlimit = byteArrayOf(
            0x00.toByte(),
            0x04.toByte(),
            0x05.toByte(),
            0x06.toByte(),
            0x07.toByte(),
            0x08.toByte(),
            0x09.toByte(),
            0x0A.toByte(),
            0x0B.toByte(),
            0x0C.toByte()
        )
        // The byte array is handed to the pinpad unchanged as its length limits.
        params.putByteArray("lengthLimit", cvmlimit)
        params.putInt("pinTimeout", 30)
        params.putBoolean("isOrder", DeviceConfig.isPinpadKeyOrderly)
        // Both branches set the key, so pinBypassAllType is always present and mirrors
        // DeviceConfig.pinByPass.
        if (DeviceConfig.pinByPass) params.putBoolean("pinBypassAllType", true)
        else params.putBoolean("pinBypassAllType", false)

        // Success and error both end in a setPinResponse call through confirmPinSuccess or
        // confirmPinFail, which lets the EMV engine continue.
        FinancialEngine.getPinpadManager()?.startInputPin(params, object : PinpadInputCallback {
            override fun onInput(len: Int, key: Int) {
                Log.d(TAG, "[onInput] len: " + len)
            }

            override fun onPinSuccess(verifyResult: Int, pinBlock: ByteArray?, ksn: String?) {
                Log.d(
                    TAG, "[onPinSuccess] verifyResult: " + verifyResult + ", pinBlock length: "
                            + (pinBlock?.size ?: 0)
                )
                confirmPinSuccess(verifyResult, pinBlock, ksn)
            }

            override fun onPinError(verifyResult: Int, pinTryCntOut: Int) {
                Log.e(
                    TAG, "[onPinError] errorCode: " + verifyResult + ", pinTryCntOut: "
                            + pinTryCntOut
                )
                confirmPinFail(verifyResult, pinTryCntOut)
            }

            override fun onScreenRotation() {
                Log.w(TAG, "[onScreenRotation]")
                // Restarts PIN entry with the same bundle after a rotation. The pinpad keys it
                // already holds are simply put again.
                testPinpadShow(params)
            }
        })
    }

    /**
     * 确认输入密码成功，并回传pin结果
     *
     * @param result  pin 结果
     * @param pinBlock pin数据
     */
    fun confirmPinSuccess(result: Int, pinBlock: ByteArray?, ksn: String?) {
        // Reports the verify result with a try counter of 0. outPinBlock is included only when the
        // pinpad returned a block.
        val data = Bundle()
        data.putInt("outPinVerifyResult", result)
        data.putInt("outPinTryCounter", 0)
        if (pinBlock != null) {
            data.putByteArray("outPinBlock", pinBlock)
        }
        FinancialEngine.getEmvManager()?.setPinResponse(data)
    }

    /**
     * 返回输入密码失败错误码
     *
     * @param code        错误码
     * @param pinTryCntOut pin剩余次数
     */
    fun confirmPinFail(code: Int, pinTryCntOut: Int) {
        // Passes the pinpad's error code and remaining try count to the engine, with no PIN block.
        val data = Bundle()
        data.putInt("outPinVerifyResult", code)
        data.putInt("outPinTryCounter", pinTryCntOut)
        FinancialEngine.getEmvManager()?.setPinResponse(data)
    }

    /**
     * 跳过pin输入回传特殊数据
     */
    fun skipPinInput() {
        // Answers the PIN request with result 0, a zero try counter and a fixed block, without any
        // pinpad input.
        val data = Bundle()
        data.putInt("outPinVerifyResult", 0)
        data.putInt("outPinTryCounter", 0)
        data.putByteArray("outPinBlock", HexUtil.parseHex("1234567890"))
        FinancialEngine.getEmvManager()?.setPinResponse(data)
    }

    /**
     * Hands the Bundle built by processOnlineResult to the engine. onRequestOnlineProcess calls
     * this from an IO coroutine.
     */
    fun confirmOnlineResponse(bundle: Bundle) {
        FinancialEngine.getEmvManager()?.setOnlineResponse(bundle)
    }

    /**
     * 处理在线返回结果
     */
    fun processOnlineResult(onlineData: String): Bundle {
        // Parses the host reply as hex BER-TLV and turns tag 8A into a response code, tag 91 into
        // auth data, and tags 71 and 72 into issuer scripts.
        var scriptData: String? = null
        var respCodeData: String? = null
        var authData: String? = null
        val response = Bundle()
        val tlvBuildertag_71_72 = BerTlvBuilder()
        val tlvParser = BerTlvParser().parse(HexUtil.parseHex(onlineData))
        val tlvList: List<BerTlv> = tlvParser.getList()

        //-----------------get authorization response data-----------------------//
        for (tlv in tlvList) {
            // When a tag repeats, the later 8A or 91 value replaces the earlier one, while every
            // 71 and 72 template is collected in order.
            when (tlv.tag.berTagHex) {
                "8A" -> respCodeData = tlv.hexValue
                "71", "72" -> tlvBuildertag_71_72.addBerTlv(tlv)
                "91" -> authData = tlv.hexValue
            }
        }

        // Scripts are added only when at least one 71 or 72 was found. They are re-encoded to hex
        // and then converted back to bytes for the bundle.
        if (tlvBuildertag_71_72.build() != 0) {
            scriptData = ByteUtils.bytesToHexString(tlvBuildertag_71_72.buildArray())
        }

        // Without tag 8A the bundle has no outAuthRespCode. 3030 maps to 0, 3535 to 1, 3032 to 2
        // and 3031 to 3, each with the raw two bytes copied into outSpecialAuthRespCode.
        if (respCodeData != null) {
            when (respCodeData) {
                "3030" -> {
                    response.putInt("outAuthRespCode", 0)
                    response.putByteArray("outSpecialAuthRespCode", ByteUtils.hexStringToBytes("3030"))
                }

                "3535" -> {
                    response.putInt("outAuthRespCode", 1)
                    response.putByteArray("outSpecialAuthRespCode", ByteUtils.hexStringToBytes("3535"))
                }

                "3031" -> {
                    response.putInt("outAuthRespCode", 3)
                    response.putByteArray("outSpecialAuthRespCode", ByteUtils.hexStringToBytes("3031"))
                }

                "3032" -> {
                    response.putInt("outAuthRespCode", 2)
                    response.putByteArray("outSpecialAuthRespCode", ByteUtils.hexStringToBytes("3032"))
                }

                else -> {
                    response.putInt("outAuthRespCode", 1)
                }
            }
        }
        if (authData != null) {
            response.putByteArray("outAuthData", ByteUtils.hexStringToBytes(authData))
        }
        if (scriptData != null) {
            response.putByteArray("outIssuerScript", ByteUtils.hexStringToBytes(scriptData))
        }

        return response
    }

    /**
     * LEDs one to four use blue, yellow, green and red images, and false shows the off image.
     * onTransStart lights only LED 1, and result handling turns on more.
     */
    fun onLed(led1: Boolean, led2: Boolean, led3: Boolean, led4: Boolean) {
        binding.ivLed1.setImageResource(if (led1) R.drawable.led_blue else R.drawable.led_off)
        binding.ivLed2.setImageResource(if (led2) R.drawable.led_yellow else R.drawable.led_off)
        binding.ivLed3.setImageResource(if (led3) R.drawable.led_green else R.drawable.led_off)
        binding.ivLed4.setImageResource(if (led4) R.drawable.led_red else R.drawable.led_off)
    }

    /**
     * Cancels any PIN entry and stops the engine transaction so that no callbacks keep running for
     * this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()

        onLed(false, false, false, false)
        FinancialEngine.getPinpadManager()?.cancelInputPin()
        FinancialEngine.getEmvManager()?.stopTransaction()
    }

    /**
     * 获取CVM
     */
    fun getCVM(emvData: ByteArray) {
        // Logs cardholder verification flags read from the third byte of tag DC. It returns
        // without logging when DC is absent, and when DC is shorter than three bytes it logs the
        // defaults: nocvm true and the rest false.
        var nocvm = true
        var signature = false
        var onlinePin = false
        var encipherPin = false
        var plaintextPin = false
        var cdcvm = false
        var checkData: BerTlv?
        var data: ByteArray?
        var tlvParse = BerTlvParser().parse(emvData)

        checkData = tlvParse.find(BerTag("DC"));
        if (checkData == null) {
            return ;
        }
        data = checkData.getBytesValue();
        // the CVM flags are taken from the third byte of DC when it is long enough
        if (data != null && data.size >= 3) {
            // The byte is sign-extended, but the single-bit masks still work. A third byte of 0xC0
            // gives -64, so signature and onlinePin are true, the other flags are false, and nocvm
            // is false because the value is not 0.
            val ctc = data[2].toByte().toInt()
            nocvm = if (ctc == 0x00) true else false
            signature = if ((ctc and 0x80) == 0x80) true else false
            onlinePin = if ((ctc and 0x40) == 0x40) true else false
            encipherPin = if ((ctc and 0x20) == 0x20) true else false
            plaintextPin = if ((ctc and 0x10) == 0x10) true else false
            cdcvm = if ((ctc and 0x08) == 0x08) true else false
        }
        Log.i(
            TAG,
            "nocvm:$nocvm signature:$signature onlinePin:$onlinePin encipherPin:$encipherPin plaintextPin:$plaintextPin cdcvm:$cdcvm"
        );
    }

    /**
     * Compresses at JPEG quality 100 into memory. The resulting bytes become
     * transData.signatureData.
     */
    private fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Used only for logs. For tags 5A, 56, 57, 5F20, 5F24 and 9F6B (any case) it shows the byte
     * count instead of the value, so "1234ABCD" prints as "<4 bytes>". A null value prints as
     * "null".
     */
    private fun loggableValue(tagHex: String?, hexValue: String?): String {
        val value = hexValue ?: return "null"
        return when (tagHex?.uppercase()) {
            "5A", "56", "57", "5F20", "5F24", "9F6B" -> "<" + value.length / 2 + " bytes>"
            else -> value
        }
    }

    /**
     * Inner class so it can reach the activity's state. Every engine event for the transaction
     * started in onTransStart arrives here.
     */
    inner class POIEmvCoreListener : IEmvListener {
        /**
         * 选择应用
         */
        override fun onSelectApplication(aidList: List<String>, isFirstSelect: Boolean) {
            // Each list entry is a hex TLV string. Tags 4F, 50, 9F12 and 87 are logged for each
            // entry, and then the user picks one.
            var tlv: BerTlv?
            var data: ByteArray?
            var tlvParse: BerTlvs
            Log.i(TAG, "[onSelApplication] list: $aidList, isFirstSelect: $isFirstSelect")

            for (item in aidList) {
                tlvParse = BerTlvParser().parse(HexUtil.parseHex(item))
                tlv = tlvParse.find(BerTag("4F"))
                data = tlv?.getBytesValue();
                if (data != null) {
                    Log.d(TAG, "aid:" + tlv?.getHexValue());
                }


                tlv = tlvParse.find(BerTag("50"))
                data = tlv?.getBytesValue();
                if (data != null) {
                    Log.d(TAG, "label:" + tlv?.getHexValue());
                }

                tlv = tlvParse.find(BerTag("9F12"))
                data = tlv?.getBytesValue();
                if (data != null) {
                    Log.d(TAG, "preferredName:" + tlv?.getHexValue());
                }

                tlv = tlvParse.find(BerTag("87"))
                data = tlv?.getBytesValue();
                if (data != null) {
                    Log.d(TAG, "priority:" + tlv?.getHexValue());
                }
            }

            // The chosen list position is passed unchanged to setSelectApplicationResponse.
            val dialog = MaterialDialog(this@TimingTransActivity)
            dialog.showListConfirmChoseDialog(
                "Select Application",
                aidList.toTypedArray<String>()
            ) { which: Int ->
                confirmApplicationSelectResponse(
                    which
                )
            }

        }

        /**
         * 确认当前交易的卡信息
         */
        override fun onConfirmCardInfo(cmd: Int, cardinfo: Bundle) {
            // Sets a kernel TLV according to DeviceConfig.pinByPass, then builds one answer bundle
            // for the command code and sends it at the end. Timing for card reads is also recorded
            // here.
            var i: Int = 0
            var tvTagHex: String?
            var tvTagContent: String
            var tvQusetList: MutableList<String>
            Log.d(TAG, "[onConfirmCardInfo] mode: $cmd")
            if (DeviceConfig.pinByPass) FinancialEngine.getEmvManager()?.setKernel(HexUtil.parseHex("DF31020001")) // 0x01
            else FinancialEngine.getEmvManager()?.setKernel(HexUtil.parseHex("DF31020000")) // 0x00

            val outCardInfo = Bundle()

            // Codes 0 and 2 answer confirm true. Codes 16, 17, 48 and unknown codes answer an
            // empty tlv. Code 1 answers fixed amount strings. Codes 32 and 64 send an empty
            // bundle.
            when (cmd) {
                32 -> run { Log.d(TAG, "[onConfirmCardInfo] CMD_SELECT_KERNEL.") }
                0 -> run {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_TRY_OTHER_APPLICATION.")
                    outCardInfo.putBoolean("confirm", true)
                }
                2 -> run {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_ISSUER_REFERRAL.")
                    outCardInfo.putBoolean("confirm", true)
                }
                64 -> run {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_CARD_READ_SUCCESS.")
                    // For contactless cards the read time is taken at this card-read-success step.
                    // Contact cards take it at the read-record step instead.
                    if (currentCardType == 2) {
                        timingResult.cardReadSuccessTime = SystemClock.elapsedRealtime() - timingResult.startTransTime
                    }
                }
                16 -> run {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_SELECT_APPLICATION.")
                    outCardInfo.putByteArray("tlv", byteArrayOf())
                }
                1 -> run {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_AMOUNT_CONFIG.")
                    // These fixed strings are sent for every amount-config request, whatever was
                    // typed on the keypad.
                    outCardInfo.putString("amount", "11")
                    outCardInfo.putString("amountOther", "22")
                }
                17 ->
                    run {
                        Log.d(TAG, "[onConfirmCardInfo] CMD_READ_RECORD.")
                        // Contact cards record cardReadSuccessTime on this read-record step.
                        if (currentCardType == 1) {
                            timingResult.cardReadSuccessTime = SystemClock.elapsedRealtime() - timingResult.startTransTime
                        }
                        outCardInfo.putByteArray("tlv", byteArrayOf())
                        val data = cardinfo.getByteArray("data")
                        if (data != null) {
                            Log.d(
                                TAG, "onConfirmCardInfo EmvCardInfoConstraints.DATA length: " + data.size
                            )

                            // Walks the card's TLV list with the counter i, which is declared
                            // outside the loop. Card data is logged through loggableValue or as a
                            // length only, while AID 4F is logged in full.
                            var tlvList: MutableList<BerTlv?>? = BerTlvParser().parse(data).getList()

                            while (i < tlvList!!.size) {
                                tvTagHex = tlvList!!.get(i)!!.getTag().getBerTagHex()
                                Log.d(TAG, String.format("%1$-4s", tvTagHex) + " : " + loggableValue(tvTagHex, tlvList!!.get(i)!!.getHexValue()))
                                if
                                        (tvTagHex.equals(
                                        "5A",
                                        ignoreCase = true
                                    )
                                ) {
                                    tvTagContent = tlvList!!.get(i)!!.getHexValue()
                                    Log.d(TAG, "we get PAN, length: ${tvTagContent.length / 2}")
                                } else if
                                        (tvTagHex.equals(
                                        "5F20",
                                        ignoreCase = true
                                    )
                                ) {
                                    tvTagContent = tlvList!!.get(i)!!.getHexValue()
                                    Log.d(TAG, "we get cardholder name, length: ${tvTagContent.length / 2}")
                                } else if
                                        (tvTagHex.equals(
                                        "5F24",
                                        ignoreCase = true
                                    )
                                ) {
                                    tvTagContent = tlvList!!.get(i)!!.getHexValue()
                                    Log.d(TAG, "we get Expiration Date, length: ${tvTagContent.length / 2}")
                                } else if
                                        (tvTagHex.equals(
                                        "4F",
                                        ignoreCase = true
                                    )
                                ) {
                                    tvTagContent = tlvList!!.get(i)!!.getHexValue()
                                    Log.d(TAG, "we get AID: $tvTagContent")
                                }
                                i++;
                            }

                            // Asks the kernel for tag 5A again and logs only the length of the
                            // reply.
                            tvQusetList =
                                mutableListOf("5A");
                            var quest = tvQusetList.toTypedArray()
                            var ret: ByteArray? = FinancialEngine.getEmvManager()?.getKernel(quest)
                            if (ret != null) {
                                Log.d(TAG, "mode 17 5A(PAN) length: " + ret.size)
                            }
                        }
                    }
                48 -> run {
                    Log.d(TAG, "[onConfirmCardInfo] CMD_SELECT_AFTER.")
                    outCardInfo.putByteArray("tlv", byteArrayOf())
                }
                else -> run {
                    outCardInfo.putByteArray("tlv", byteArrayOf())
                }
            }
            // Sent on every path through the when, even when the bundle is empty.
            confirmCardInfoResponse(outCardInfo)
        }

        /**
         * 记录内核类型
         */
        override fun onKernelType(cardType: Int) {
            // Stores the kernel type only when a transaction has already been built in
            // onTransStart.
            Log.d(TAG, "[onKernelType] type: $cardType")
            transData?.let {
                transData!!.cardType = cardType
            }
        }

        override fun onSecondTapCard() {
            Log.d(TAG, "[onSecondTapCard] onRequestSecondVerify.")
            // Only changes the prompt. The transaction itself continues inside the engine.
            binding.tvMessage1.text = "Second Tap Card"
        }

        override fun onRequestInputPin(onlinePinInfo: Bundle) {
            Log.d(TAG, "[onRequestInputPin] onRequestInputPIN.")
            // The engine's PIN bundle is passed on, and testPinpadShow adds the pinpad settings to
            // it.
            testPinpadShow(onlinePinInfo)
        }

        /**
         * 处理在线请求
         */
        override fun onRequestOnlineProcess(onlineInfo: Bundle) {
            // Simulates host authorisation. It logs the VAS and encryption results, rebuilds the
            // EMV data into transData and always answers with a fixed approval TLV.
            Log.d(TAG, "[onRequestOnlineProcess] onRequestOnlineProcess.");
            binding.tvMessage2.text = " Authorizing,Please Wait  "

            // Runs on an IO thread. transData is written from here while the main-thread callbacks
            // may also touch it.
            mainScope.launch(Dispatchers.IO) {
                // The defaults -40 and -31 stand for missing keys. Only -40 is later used to
                // decide whether VAS data is kept.
                var appleResult = onlineInfo.getInt("appleResult", -40)
                var encryptResult = onlineInfo.getInt("encryptResult", -31)

                if (appleResult != -1)
                    Log.d(TAG, "VAS Result : " + appleResult);
                if (encryptResult != -1)
                    Log.d(TAG, "Encrypt Result : " + encryptResult);

                var getTags = arrayOf("9F27", "9F10", "9F34")
                var ret: ByteArray? = FinancialEngine.getEmvManager()?.getKernel(getTags)
                if (ret != null) Log.d(TAG, "GetKernel " + HexUtil.toHexString(ret));

                var appleData = onlineInfo.getByteArray("appleData")
                if (appleData != null) Log.d(TAG, "VAS Data : " + HexUtil.toHexString(appleData));

                var appleMerchant = onlineInfo.getByteArray("appleMerchant")
                if (appleMerchant != null) Log.d(TAG, "VAS Merchant : " + HexUtil.toHexString(appleMerchant));

                var emvData = onlineInfo.getByteArray("emvData");
                if (emvData != null) {
                    Log.d(TAG, "Trans Data length : " + emvData.size);
                    // Get Cardholder Verification Method
                    getCVM(emvData);
                }

                var encryptData = onlineInfo.getByteArray("encryptData")
                if (encryptData != null) {
                    Log.d(TAG, "Encrypt Data : " + HexUtil.toHexString(encryptData));
                }

                // The parsed tags are re-encoded unchanged. The encrypted TLVs are only searched
                // for DF34 to log it and are not added here.
                if (emvData != null) {
                    val tlvs = BerTlvParser().parse(emvData)
                    val tlvBuilder = BerTlvBuilder()
                    for (tlv in tlvs.list) {
                        tlvBuilder.addBerTlv(tlv);
                    }
                    if (encryptResult == 0) {
                        if (encryptData != null) {
                            val encryptTlvs = BerTlvParser().parse(encryptData);
                            for (tlv in encryptTlvs.list) {
                                if (tlv.tag == BerTag("DF34")) Log.i(TAG, "DF34:" + tlv.textValue);
                            }
                        }
                    }
                    emvData = tlvBuilder.buildArray();
                }
                transData?.transData = emvData

                // Keep the Apple VAS data with the transaction
                if (appleResult != -40) {
                    var appleTlv = BerTlvBuilder()
                    if (appleData != null) {
                        var tlvs = BerTlvParser().parse(appleData);
                        for (tlv in tlvs.list) {
                            appleTlv.addBerTlv(tlv);
                        }
                    }
                    if (appleMerchant != null) {
                        var tlvs = BerTlvParser().parse(appleMerchant);
                        for (tlv in tlvs.list) {
                            appleTlv.addBerTlv(tlv);
                        }
                    }
                    transData?.appleVasResult = appleResult
                    transData?.appleVasData = appleTlv.buildArray();
                }

                // The fixed reply takes the 3030 branch of processOnlineResult, so outAuthRespCode
                // is 0.
                confirmOnlineResponse(processOnlineResult("8A023030"));
                Log.d(TAG, "[onRequestOnlineProcess] Online test data has been sent.");
            }
        }

        /**
         * Records which interface was detected and the time since start in confirmCardTypeTime.
         * Code -5 retries after a pause.
         */
        override fun onEmvProcess(cmd: Int, onlineInfo: Bundle?) {
            when (cmd) {
                1 -> {
                    Log.d(TAG, "[onEmvProcess] Contact Card Trans.");
                    binding.tvMessage1.text = "Contact Card Trans"
                    binding.tvMessage2.text = "Processing"
                    currentCardType = 1
                    // confirmCardTypeTime is the time from startTransTime until the contact
                    // interface was reported.
                    timingResult.confirmCardTypeTime = SystemClock.elapsedRealtime() - timingResult.startTransTime
                }

                2 -> {
                    Log.d(TAG, "[onEmvProcess] Contactless Card Trans");
                    binding.tvMessage1.text = "Contactless Card Trans"
                    binding.tvMessage2.text = "Processing"
                    currentCardType = 2
                    timingResult.confirmCardTypeTime = SystemClock.elapsedRealtime() - timingResult.startTransTime
                }

                4 -> {
                    Log.d(TAG, "[onEmvProcess] Magstripe Card Trans");
                    binding.tvMessage1.text = "Magstripe Card Trans"
                    binding.tvMessage2.text = "Processing"
                    currentCardType = 4
                    timingResult.confirmCardTypeTime = SystemClock.elapsedRealtime() - timingResult.startTransTime
                    // Magstripe has no separate read step, so its read time equals its detection
                    // time. The tracks are logged by length only.
                    timingResult.cardReadSuccessTime = timingResult.confirmCardTypeTime


                    onlineInfo?.let {
                        var track1: ByteArray? = onlineInfo.getByteArray("track1")
                        track1?.let {
                            Log.d(TAG, "track1 length " + track1.size);
                        }

                        var track2: ByteArray? = onlineInfo.getByteArray("track2")
                        track2?.let {
                            Log.d(TAG, "track2 length " + track2.size);
                        }

                        var track3: ByteArray? = onlineInfo.getByteArray("track3")
                        track3?.let {
                            Log.d(TAG, "track3 length " + track3.size);
                        }
                    }

                }

                -5 -> {
                    binding.tvMessage1.text = "[onEmvProcess] Multiple cards\n Present a single card";
                    Log.d(TAG, "Multiple cards\nPresent a single card");
                    // Restarts after two seconds. isViewUpdate is not set, so the restart replaces
                    // this message with "Present the card".
                    mainScope.launch {
                        delay(2000)
                        onTransStart()
                    }
                }
            }
        }

        /**
         * Final engine callback. It lights the LEDs, merges the result TLVs, restarts for the
         * retry codes, and otherwise stores the result and opens the result screen, after a
         * signature when needed.
         */
        override fun onTransactionResult(code: Int, data: Bundle) {
            Log.d(TAG, "[onTransactionResult] resultCode: " + code + ", info: " + data);

            // Cancel (-1) and timeout (-2) only change the LEDs here. They continue into the
            // normal saving path below.
            when (code) {
                -1 -> {
                    Log.d(TAG, "[onTransactionResult] Transaction cancel.");
                    onLed(true, false, false, true)
                }

                -2 -> {
                    Log.d(TAG, "[onTransactionResult] Transaction timeout.");
                    onLed(true, false, false, true)
                }
            }

            // Runs on the main scope, so UI updates and onTransStart may be called directly.
            mainScope.launch {
                var appleResult = data.getInt("appleResult", -40)
                var encryptResult = data.getInt("encryptResult", -31)

                if (appleResult != -1)
                    Log.d(TAG, "VAS Result : " + appleResult);
                if (encryptResult != -1)
                    Log.d(TAG, "Encrypt Result : " + encryptResult);

                var appleData = data.getByteArray("appleData")
                if (appleData != null) Log.d(TAG, "VAS Data : " + HexUtil.toHexString(appleData));

                var appleMerchant = data.getByteArray("appleMerchant")
                if (appleMerchant != null) Log.d(TAG, "VAS Merchant : " + HexUtil.toHexString(appleMerchant));

                var emvData = data.getByteArray("emvData");
                if (emvData != null) Log.d(TAG, "Trans Data length : " + emvData.size);

                var encryptData = data.getByteArray("encryptData")
                if (encryptData != null) Log.d(TAG, "Encrypt Data : " + HexUtil.toHexString(encryptData));

                var scriptResult = data.getByteArray("scriptResult")
                if (scriptResult != null) Log.d(TAG, "Script Result : " + HexUtil.toHexString(scriptResult));

                var tvTlv: BerTlvs?
                var tvCardInfoBytes: ByteArray? = null

                if (emvData != null) {
                    var tlvBuilder: BerTlvBuilder = BerTlvBuilder()
                    val tlvParser = BerTlvParser().parse(emvData)
                    var tlvParserTags: List<BerTlv?> = tlvParser.getList()
                    tvTlv = tlvParser
                    // A missing 95 or 9F34 is added as zero bytes (5 and 3 long) before the card
                    // tags, so both appear first in the rebuilt data.
                    if (tvTlv!!.find(BerTag("95")) == null) { // add an empty 95 when the card data has none
                        val tlv = BerTlv(BerTag("95"), ByteArray(5))
                        tlvBuilder.addBerTlv(tlv)
                    }
                    if (tvTlv!!.find(BerTag("9F34")) == null) { // add an empty 9F34 when the card data has none
                        val tlv = BerTlv(BerTag("9F34"), ByteArray(3))
                        tlvBuilder.addBerTlv(tlv)
                    }
                    // Every parsed tag is copied into the builder in order. The value of D3 is
                    // kept for the signature check, and constructed tags also log their children.
                    for (k in tlvParserTags.indices) {
                        val item = tlvParserTags[k]
                        if (item!!.tag.berTagHex == "D3") { // D3 is checked below for the signature flag
                            tvCardInfoBytes = HexUtil.parseHex(item.hexValue)
                        }
                        tlvBuilder.addBerTlv(item)
                        if (item.isConstructed) {
                            Log.d(TAG, String.format("Tag : %1\$-4s  >>", item.tag.berTagHex))
                            val its = item.values
                            for (it in its) {
                                Log.d(TAG, String.format("Tag : %1\$-4s", it.tag.berTagHex) + " Value : " + loggableValue(it.tag.berTagHex, it.hexValue))
                            }
                            Log.d(TAG, String.format("Tag : %1\$-4s  <<", item.tag.berTagHex))
                        } else {
                            Log.d(TAG, String.format("Tag : %1\$-4s", item.tag.berTagHex) + " Value : " + loggableValue(item.tag.berTagHex, item.hexValue))
                        }
                    }
                    // Encrypted TLVs are appended after the card tags only when encryptResult is
                    // 0.
                    if (encryptResult == 0) {
                        if (encryptData != null) {
                            val tlvParser2 = BerTlvParser().parse(encryptData)
                            tlvParserTags = tlvParser2.getList()
                            for (item in tlvParserTags) {
                                tlvBuilder.addBerTlv(item)
                                Log.d(TAG, String.format("Tag : %1\$-4s", item!!.tag.berTagHex) + " Value : " + item.hexValue)
                            }
                        }
                    }
                    emvData = tlvBuilder.buildArray()
                }
                // These codes restart without saving. With isViewUpdate set, "Please See Phone"
                // stays on screen through the new attempt.
                if (code == -43 || code == -42 || code == -13) {
                    isViewUpdate = true
                    binding.tvMessage1.text = "Please See Phone"
                    onLed(true, false, false, true)
                    onTransStart()
                    return@launch
                }
                // Codes -9 and -4 set isFallBack, so the next attempt uses magstripe transMode 4.
                if (code == -9) {
                    isViewUpdate = true
                    isFallBack = true
                    binding.tvMessage1.text = "Please Magnetic Stripe"
                    binding.tvMessage2.text = "AID Empty"
                    onLed(true, false, false, true)
                    onTransStart()
                    return@launch
                }
                if (code == -5) {
                    isViewUpdate = true
                    binding.tvMessage1.text = "Multiple cards , Present a single card"
                    onLed(true, false, false, true)
                    onTransStart()
                    return@launch
                }
                // isViewUpdate is not set here, so onTransStart replaces this prompt with "Present
                // the card".
                if (code == -6) {
                    binding.tvMessage1.text = "Please Insert Card"
                    onLed(true, false, false, true)
                    onTransStart()
                    return@launch
                }
                if (code == -4) {
                    isViewUpdate = true
                    isFallBack = true
                    binding.tvMessage1.text = "Please Magnetic Stripe"
                    binding.tvMessage2.text = "FallBack"
                    onLed(true, false, false, true)
                    onTransStart()
                    return@launch
                }
                if (appleResult != -40) {
                    var appleTlv = BerTlvBuilder()
                    if (appleData != null) {
                        var tlvs = BerTlvParser().parse(appleData);
                        for (tlv in tlvs.list) {
                            appleTlv.addBerTlv(tlv);
                        }
                    }
                    if (appleMerchant != null) {
                        var tlvs = BerTlvParser().parse(appleMerchant);
                        for (tlv in tlvs.list) {
                            appleTlv.addBerTlv(tlv);
                        }
                    }
                    transData?.appleVasResult = appleResult
                    transData?.appleVasData = appleTlv.buildArray();
                }

                transData?.transData = emvData
                transData?.transResult = code
                val transResult: Int? = transData?.transResult
                // Codes 1, 2, 4, 5 and 6 take the green-LED branch, which may ask for a signature.
                // All other codes, including -1 and -2, light blue, yellow and red and go straight
                // to saving.
                if (transResult != 1 &&
                    transResult != 2 &&
                    transResult != 4 &&
                    transResult != 5 &&
                    transResult != 6
                ) {
                    onLed(true, true, false, true)
                } else {
                    onLed(true, true, true, false)
                    var isNeedSignature = false
                    // A signature is needed only when D3 has more than three bytes and bit 0x80 of
                    // its third byte is set. For example, a D3 value of four bytes whose third
                    // byte is 0x80 opens the signature dialog.
                    if (tvCardInfoBytes != null && tvCardInfoBytes.size > 3) {
                        if ((tvCardInfoBytes[2].toByte().toInt() and 0x80) == 0x80) {
                            isNeedSignature = true
                        }
                    }
                    if (isNeedSignature || isForceSignature) {
                        onSignature()
                        return@launch
                    }
                }
                // Waits one second, then saves the record, opens the result screen with the
                // timings and finishes.
                delay(1000)
                withContext(Dispatchers.Main) {
                    saveTimingRecord()
                    TimingTransResultActivity.startActivity(this@TimingTransActivity, transData, currentCardType, timingResult)
                    finish()
                }

            }
        }
    }

}
