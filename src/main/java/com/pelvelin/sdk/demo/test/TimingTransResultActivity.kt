/*
 * Shows the outcome of a timed card transaction and lets the user view its TLV logs, signature and
 * timing statistics. The companion's startActivity packs a TransactionData and two timing values
 * into an intent, and onCreateView reads them back under the same keys to fill the screen and wire
 * four click targets. For a receipt, the raw EMV bytes are parsed into a text log shown in a
 * dialog. Confirming that dialog chains to the Apple VAS log, which is also shown directly when
 * there are no EMV bytes.
 */
package com.pelvelin.sdk.demo.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelvelin.sdk.demo.R
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.data.TransactionData
import com.pelvelin.sdk.demo.databinding.ActivityTimingTransResultBinding
import com.pelvelin.sdk.demo.enums.TimingResultObject
import com.pelvelin.sdk.demo.util.TimingUtil
import com.pelvelin.sdk.demo.view.MaterialDialog
import com.tordedex.financial.util.Utility
import com.tordedex.financial.util.emv.AppleResult
import com.tordedex.financial.util.emv.EmvCard
import com.tordedex.financial.util.emv.EmvCardType
import com.tordedex.financial.util.emv.ErrorCodeType
import com.tordedex.financial.util.emv.tlv.BerTag
import com.tordedex.financial.util.emv.tlv.BerTlv
import com.tordedex.financial.util.emv.tlv.BerTlvParser
import com.tordedex.financial.util.emv.tlv.BerTlvs
import java.text.SimpleDateFormat
import java.util.Locale

class TimingTransResultActivity : BaseActivity<ActivityTimingTransResultBinding>(), View.OnClickListener {

    /**
     * Assigned only in getContentViewBinding, so that call must happen before onCreateView touches
     * any view.
     */
    private lateinit var binding: ActivityTimingTransResultBinding
    /**
     * Assigned in onCreateView and read later by onClick and the log helpers; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var transData: TransactionData

    override fun getContentViewBinding(): ActivityTimingTransResultBinding {
        binding = ActivityTimingTransResultBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // The literal "Data" equals START_EXTRA_DATA. The cast needs a non-null TransactionData
        // under that key.
        transData = intent.getSerializableExtra("Data") as TransactionData
        // Missing timing extras default to 0 ms.
        val confirmCardTypeTime = intent.getLongExtra(EXTRA_CONFIRM_CARD_TYPE_TIME, 0L)
        val cardReadSuccessTime = intent.getLongExtra(EXTRA_CARD_READ_SUCCESS_TIME, 0L)
        var str = ""
        if (transData.transData != null) {
            val card = EmvCard(transData.transData)
            // Card number fallback order: PAN parsed from the EMV TLV, then a non-empty
            // transData.cardNumber, then blank. Without EMV bytes the card fields are left
            // untouched.
            if (card.cardNumber != null) {
                binding.tvCardNumber.text = Utility.formatCard(card.cardNumber, true)
            } else if (transData.cardNumber?.isNotEmpty() == true) {
                binding.tvCardNumber.text = transData.cardNumber
            } else {
                binding.tvCardNumber.text = ""
            }
            binding.tvCardName.text = EmvCardType.getCardType(transData.cardType)
            // This cardholder name is overwritten further down when Apple VAS data is present.
            if (card.cardHolderName != null) {
                binding.tvPaidFrom.text = card.cardHolderName
            }
        }
        // Each amount string is parsed as a Double and truncated toward zero before adding, e.g.
        // "12.9" and "3.5" give 12 + 3 = 15. A non-numeric string throws NumberFormatException.
        val amountValue = transData.transAmount.toDouble().toInt() +
                transData.transAmountOther.toDouble().toInt()
        binding.tvAmount.text = Utility.formatAmount(amountValue.toString())

        // The pattern combines 12-hour hh with an am/pm marker, so 14:05 prints as "02:05 PM".
        val df: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
        val date: String = df.format(transData.transDate.time)
        binding.tvDate.text = date

        // Suffix appended to the status text, so that VAS transactions read e.g. "Payment Success
        // (Apple Vas)".
        if (transData.appleVasData != null) {
            str = "(Apple Vas)"
        }
        // Only result codes 1, 2, 4, 5 and 6 count as success. Every other value, including 0 and
        // 3, shows the failure text and icon.
        when (transData.transResult) {
            1, 2, 4, 5, 6 -> {
                binding.tvStatus.text = "Payment Success $str"
                binding.ivStatus.setImageResource(R.drawable.ic_success)
            }
            else -> {
                binding.tvStatus.text = "Payment Failed $str"
                binding.ivStatus.setImageResource(R.drawable.ic_failed)
            }
        }
        if (transData.appleVasData != null) {
            // Replaces any cardholder name set above with the VAS result name looked up from
            // appleVasResult.
            binding.tvPaidFrom.text = "(Apple Vas) " + AppleResult.getVasErrorByCode(transData.appleVasResult).name
        }
        // The error description is filled for successful results as well as failed ones.
        binding.tvFailedDesc.text = ErrorCodeType.getErrorCodeType(transData.transResult)
        binding.tvConfirmCardTypeDuration.text = getString(R.string.label_confirm_card_type_duration, TimingUtil.formatTimeMs(confirmCardTypeTime))
        binding.tvCardReadSuccessDuration.text = getString(R.string.label_card_read_success_duration, TimingUtil.formatTimeMs(cardReadSuccessTime))

        binding.tvPrintReceipt.setOnClickListener(this)
        binding.tvSignature.setOnClickListener(this)
        binding.btnCallback.setOnClickListener(this)
        binding.btnTimingStats.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Prefers the EMV log, whose confirm button then leads on to the Apple log. If both
            // data fields are null, nothing is shown.
            R.id.tvPrintReceipt -> if (transData.transData != null) {
                onTransData()
            } else {
                onAppleData()
            }
            R.id.tvSignature -> {
                val dialog = MaterialDialog(this@TimingTransResultActivity)
                // No dialog appears when there is no signature bitmap.
                if (transData.signatureData != null) {
                    dialog.showBitmapDialog(transData.signatureData)
                }
            }
            R.id.btnCallback -> {
                // Finishes this screen before starting a fresh transaction screen, so back does
                // not return to this result.
                finish()
                startActivity(Intent(this@TimingTransResultActivity, TimingTransActivity::class.java))
            }
            R.id.btnTimingStats -> {
                finish()
                TimingDetailActivity.startForTrans(this@TimingTransResultActivity)
            }
        }
    }

    private fun onTransData() {
        if (transData.transData == null) return
        val dialog = MaterialDialog(this@TimingTransResultActivity)
        val str = getTransLog(transData.transData)
        // Confirming the EMV dialog opens the Apple VAS dialog next; cancelling ends the chain.
        dialog.showConfirmDialog("EMV", str, object : MaterialDialog.OnConfirmListener {
            override fun onConfirm() {
                onAppleData()
            }

            override fun onCancel() {}
        })
    }

    private fun onAppleData() {
        // A silent return here is what makes the receipt click do nothing when neither data block
        // exists.
        if (transData.appleVasData == null) return
        val appleData = transData.appleVasData
        val dialog = MaterialDialog(this@TimingTransResultActivity)
        dialog.showConfirmDialog("Apple", getAppleLog(appleData), object : MaterialDialog.OnConfirmListener {
            override fun onConfirm() {}
            override fun onCancel() {}
        })
    }

    // Encrypted and masked tags are listed after all other tags.
    private fun getTransLog(data: ByteArray): String {
        // Only top-level tags are checked against the encrypted and masked set. Such a tag nested
        // inside a constructed TLV is printed by appendTlv like any other.
        val parser = BerTlvParser()
        val tlv: BerTlvs = parser.parse(data)
        val noEncryptTags = StringBuilder()
        val encryptTags = StringBuilder()
        for (t in tlv.list) {
            when (t.tag.berTagHex) {
                TAG_ENCRYPT_TRACK1_DATA,
                TAG_ENCRYPT_TRACK2_DATA,
                TAG_ENCRYPT_PAN,
                TAG_ENCRYPT_KSN,
                TAG_PAN_MASK,
                TAG_ENCRYPT_DATA,
                TAG_ENCRYPT_TRACK3_DATA,
                TAG_ENCRYPT_TRACK2_MAGSTRIPE_DATA,
                TAG_TRACK1_DATA_MASK,
                TAG_TRACK2_DATA_MASK,
                TAG_TRACK3_DATA_MASK -> appendEncryptTag(encryptTags, t)
                else -> appendTlv(noEncryptTags, t)
            }
        }
        // Plain tags come first in the output, followed by the collected encrypted and masked
        // ones.
        noEncryptTags.append(encryptTags)
        return noEncryptTags.toString()
    }

    private fun appendEncryptTag(sb: StringBuilder, tlv: BerTlv) {
        // Encrypted and masked entries take two lines: the tag padded to 6 characters, then its
        // value in hex.
        sb.append(String.format("Tag : %1\$-6s ", tlv.tag.berTagHex))
        sb.append("\n")
        sb.append(String.format("%s : %s ", "Value", tlv.hexValue))
        sb.append("\n")
    }

    private fun appendTlv(sb: StringBuilder, tlv: BerTlv) {
        // A constructed tag is printed between ">>" and "<<" marker lines, with one line per
        // direct child. Children are printed through appendTlvValue, so deeper nesting is not
        // expanded.
        if (tlv.isConstructed) {
            sb.append(String.format("Tag : %1\$-9s >>", tlv.tag.berTagHex))
            sb.append("\n")
            for (t in tlv.values) {
                appendTlvValue(sb, t)
            }
            sb.append(String.format("Tag : %1\$-9s <<", tlv.tag.berTagHex))
            sb.append("\n")
        } else {
            appendTlvValue(sb, tlv)
        }
    }

    private fun appendTlvValue(sb: StringBuilder, tlv: BerTlv) {
        // Two-character tags are padded to 9 characters and longer ones to 6, so "5A" gets seven
        // trailing spaces and "9F02" gets two.
        if (tlv.tag.berTagHex.length == 2) {
            sb.append(String.format("Tag : %1\$-9s", tlv.tag.berTagHex))
        } else {
            sb.append(String.format("Tag : %1\$-6s", tlv.tag.berTagHex))
        }
        // Tag 56 is printed as text and every other tag as hex.
        if (tlv.tag == BerTag("56")) {
            sb.append(String.format("%s : %s ", "Value", tlv.textValue))
        } else {
            sb.append(String.format("%s : %s ", "Value", tlv.hexValue))
        }
        sb.append("\n")
    }

    /**
     * Walks the top-level TLVs. A DF01 entry is parsed again as nested TLV, and its subtags 9F25,
     * DF02, 9F27 and 9F2A are printed with labels in that fixed order, skipping absent ones. Any
     * other top-level tag is printed as raw hex.
     */
    private fun getAppleLog(data: ByteArray): String {
        val parser = BerTlvParser()
        val tlv: BerTlvs = parser.parse(data)
        val result = StringBuilder()
        for (t in tlv.list) {
            if (t.tag == BerTag("DF01")) {
                val parser1 = BerTlvParser()
                val tlv1: BerTlvs = parser1.parse(t.bytesValue)
                var temp: BerTlv?
                temp = tlv1.find(BerTag("9F25"))
                if (temp != null) {
                    result.append(String.format("%10s : %s ", "Merchant Id", temp.textValue))
                    result.append("\n")
                }
                temp = tlv1.find(BerTag("DF02"))
                if (temp != null) {
                    // The hex string of the value is parsed in base 16, e.g. byte 0x01 gives "01"
                    // and code 1.
                    result.append(String.format("%10s : %s ", "Get VAS Result", AppleResult.getVasErrorByCode(temp.hexValue.toInt(16))))
                    result.append("\n")
                }
                temp = tlv1.find(BerTag("9F27"))
                if (temp != null) {
                    result.append(String.format("%10s : %s ", "VAS Data", temp.textValue))
                    result.append("\n")
                }
                temp = tlv1.find(BerTag("9F2A"))
                if (temp != null) {
                    result.append(String.format("%10s : %s ", "Mobile Token", temp.textValue))
                    result.append("\n")
                }
            } else {
                if (t.tag.berTagHex.length == 2) {
                    // The padding here is 7 for two-character tags, unlike the 9 used in
                    // appendTlvValue.
                    result.append(String.format("Tag : %1\$-7s", t.tag.berTagHex))
                } else {
                    result.append(String.format("Tag : %1\$-6s", t.tag.berTagHex))
                }
                result.append(String.format("%10s : %s ", "Value", t.hexValue))
                result.append("\n")
            }
        }
        return result.toString()
    }

    companion object {
        private const val START_EXTRA_DATA = "Data"
        private const val EXTRA_DEVICE_TYPE = "deviceType"
        private const val EXTRA_CONFIRM_CARD_TYPE_TIME = "confirmCardTypeTime"
        private const val EXTRA_CARD_READ_SUCCESS_TIME = "cardReadSuccessTime"

        /**
         * Builds the intent read back by onCreateView. The two timing values travel as separate
         * extras, and deviceType is stored under its own key.
         */
        fun startActivity(activity: Activity, transData: TransactionData?, deviceType: Int, timingResult: TimingResultObject) {
            val intent = Intent(activity, TimingTransResultActivity::class.java)
            intent.putExtra(START_EXTRA_DATA, transData)
            intent.putExtra(EXTRA_DEVICE_TYPE, deviceType)
            intent.putExtra(EXTRA_CONFIRM_CARD_TYPE_TIME, timingResult.confirmCardTypeTime)
            intent.putExtra(EXTRA_CARD_READ_SUCCESS_TIME, timingResult.cardReadSuccessTime)
            activity.startActivity(intent)
        }

        /**
         * Compared by string equality against berTagHex in getTransLog to route tags into the
         * trailing encrypted and masked section.
         */
        private const val TAG_TRACK1_DATA_MASK = "DF41"
        private const val TAG_TRACK2_DATA_MASK = "DF42"
        private const val TAG_TRACK3_DATA_MASK = "DF43"
        private const val TAG_PAN_MASK = "DF33"
        private const val TAG_ENCRYPT_TRACK1_DATA = "DF30"
        private const val TAG_ENCRYPT_TRACK2_DATA = "DF31"
        private const val TAG_ENCRYPT_PAN = "DF32"
        private const val TAG_ENCRYPT_TRACK3_DATA = "DF36"
        private const val TAG_ENCRYPT_TRACK2_MAGSTRIPE_DATA = "DF35"
        private const val TAG_ENCRYPT_KSN = "DF34"
        private const val TAG_ENCRYPT_DATA = "DF37"
    }
}
