/*
 * Loads the demo terminal's default EMV parameters into the EMV manager, one loader per kind: the
 * terminal itself, the AID and CAPK tables, the exception file, the revoked issuer keys, the
 * contactless kernel settings of each scheme, the RuPay service and the Visa and Amex dynamic
 * reader limits (DRL). Every loader runs on the calling thread and returns the manager's result
 * code (0 for success), the first failing code when it makes several calls, or -10001 when there
 * is no EMV manager (the service is not bound). The values are fixed demo data; the keys and tags
 * are those of ConstantEmv.
 */
package com.pelvelin.sdk.demo.util

import android.os.Bundle
import com.tordedex.financial.aidl.emv.EmvExceptionFile
import com.tordedex.financial.aidl.emv.EmvRevocationIPK
import com.tordedex.financial.constant.ConstantEmv.POIEmvCoreManager.EmvDrlConstraints
import com.tordedex.financial.constant.ConstantEmv.POIEmvCoreManager.EmvServiceConstraints
import com.tordedex.financial.constant.ConstantEmv.POIEmvCoreManager.EmvTerminalConstraints
import com.tordedex.financial.emv.IEmvManager
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.BerTag
import com.tordedex.financial.util.emv.tlv.BerTlvBuilder

object EmvConfigUtil {

    /** Code of every loader when FinancialEngine has no EMV manager. */
    private const val NO_MANAGER = -10001

    /**
     * Terminal identity (TYPE_TERMINAL) first, then the processing options (TYPE_CONFIG); the
     * options are not sent when the identity is refused.
     */
    fun loadTerminal(): Int = withEmv { emv ->
        val terminal = Bundle().apply {
            putString(EmvTerminalConstraints.TERMINAL_ID, "12345678")
            putString(EmvTerminalConstraints.TERMINAL_TYPE, "22")
            putString(EmvTerminalConstraints.TERMINAL_CAPABILITY, "E0F8C8")
            putString(EmvTerminalConstraints.TERMINAL_EX_CAPABILITY, "6000F0A001")
            putString(EmvTerminalConstraints.MERCHANT_ID, "123456789012345")
            putString(EmvTerminalConstraints.IFD_SERIAL_NUMBER, "00000001")
            putString(EmvTerminalConstraints.TERMINAL_COUNTRY_CODE, "0840")
            putString(EmvTerminalConstraints.TRANS_CURRENCY_CODE, "0840")
            putString(EmvTerminalConstraints.TRANS_CURRENCY_EXP, "02")
            putString(EmvTerminalConstraints.TRANS_REFER_CURRENCY_CODE, "0840")
            putString(EmvTerminalConstraints.TRANS_REFER_CURRENCY_EXP, "02")
            putString(EmvTerminalConstraints.DEFAULT_DDOL, "9F3704")
            putString(EmvTerminalConstraints.DEFAULT_TDOL, "9F02065F2A029A039C0195059F3704")
            putString(EmvTerminalConstraints.MERCHANT_CATEGORY_CODE, "5999")
            putString(EmvTerminalConstraints.MERCHANT_NAME, "Demo Merchant")
        }
        val config = Bundle().apply {
            putBoolean(EmvTerminalConstraints.PSE, true)
            putBoolean(EmvTerminalConstraints.CARD_HOLDER_CONFIRM, true)
            putBoolean(EmvTerminalConstraints.LANGUAGE_SELECT, true)
            putBoolean(EmvTerminalConstraints.ISSUER_REFERRAL, false)
            putBoolean(EmvTerminalConstraints.BYPASS_PIN_ENTRY, true)
            putBoolean(EmvTerminalConstraints.SUBSEQUENT_BYPASS_PIN_ENTRY, true)
            putBoolean(EmvTerminalConstraints.GET_DATA_FOR_PIN_COUNTER, true)
            putBoolean(EmvTerminalConstraints.FLOOR_LIMIT_CHECKING, true)
            putBoolean(EmvTerminalConstraints.RANDOM_TRANSACTION_SELECTION, true)
            putBoolean(EmvTerminalConstraints.VELOCITY_CHECKING, true)
            putBoolean(EmvTerminalConstraints.FORCED_ONLINE, false)
            putBoolean(EmvTerminalConstraints.FORCED_ACCEPT, false)
            putBoolean(EmvTerminalConstraints.UNABLE_TO_GO_ONLINE, false)
            putBoolean(EmvTerminalConstraints.EXCEPTION_FILE, true)
            putBoolean(EmvTerminalConstraints.REVOCATION_ISSUER_PUBLIC_KEY, true)
        }
        firstFailure(
            { emv.setTerminal(EmvTerminalConstraints.TYPE_TERMINAL, terminal) },
            { emv.setTerminal(EmvTerminalConstraints.TYPE_CONFIG, config) }
        )
    }

    /** The whole AidUtil table in one setAidList call. */
    fun loadAidList(): Int = EmvUtil.loadAidList(AidUtil.createAidList())

    /** The whole CapkUtil table in one setCapkList call. */
    fun loadCapkList(): Int = EmvUtil.loadCapkList(CapkUtil.createCapkList())

    /** Two blocked test cards, each PAN with its sequence number. */
    fun loadExceptionFile(): Int = withEmv { emv ->
        firstFailure(
            { emv.setExceptionFile(exceptionFile("4761739001010119", 1)) },
            { emv.setExceptionFile(exceptionFile("5413330089020011", 0)) }
        )
    }

    /** One revoked issuer certificate under each of the Visa and MasterCard test CA keys 92 and FA. */
    fun loadRevocationIPK(): Int = withEmv { emv ->
        firstFailure(
            { emv.setRevocationIPK(revocationIpk("A000000003", 0x92, "000001")) },
            { emv.setRevocationIPK(revocationIpk("A000000004", 0xFA, "000001")) }
        )
    }

    /** Visa contactless kernel: kernel configuration, entry point, zero amount and the TTQ (9F66). */
    fun loadVisa(): Int = loadKernel(
        EmvTerminalConstraints.SETTINGS_VISA,
        EmvTerminalConstraints.TAG_VISA_SET_KERNEL_CONFIG to "00",
        EmvTerminalConstraints.TAG_VISA_SET_ENTRY_POINT to "01",
        EmvTerminalConstraints.TAG_VISA_SET_STATUS_ZERO_AMOUNT to "01",
        EmvTerminalConstraints.TAG_VISA_SET_QUALIFIERS to "36004000",
    )

    fun loadUnionPay(): Int = loadKernel(
        EmvTerminalConstraints.SETTINGS_UNIONPAY,
        EmvTerminalConstraints.TAG_UNIONPAY_SET_ENTRY_POINT to "01",
        EmvTerminalConstraints.TAG_UNIONPAY_SET_STATUS_ZERO_AMOUNT to "01",
        EmvTerminalConstraints.TAG_UNIONPAY_SET_QUALIFIERS to "36000000",
    )

    /** MasterCard kernel 2: CVM capabilities, UDOL, kernel id and the relay-resistance limits. */
    fun loadMasterCard(): Int = loadKernel(
        EmvTerminalConstraints.SETTINGS_MASTERCARD,
        EmvTerminalConstraints.TAG_CARD_DATA_INPUT_CAPABILITY to "E0",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_CVM_CAPABILITIES to "60",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_NO_CVM_CAPABILITIES to "08",
        EmvTerminalConstraints.TAG_SECURITY_CAPABILITY to "08",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_DEFAULT_UDOL to "9F6A04",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_KERNEL_ID to "02",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_KERNEL_CONFIG to "20",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_MOBILE_SUPPORT_INDICATOR to "01",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_MAGSTRIPE_APP_VERSION to "0001",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_MAGSTRIPE_CVM_CAPABILITIES to "10",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_MAGSTRIPE_NO_CVM_CAPABILITIES to "00",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_RRP_MIN_GRACE to "0014",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_RRP_MAX_GRACE to "0032",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_RRP_CAPDU_EXPECTED to "0012",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_RRP_RAPDU_EXPECTED to "0018",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_RRP_ACCURACY_THRESHOLD to "012C",
        EmvTerminalConstraints.TAG_MASTERCARD_SET_RRP_MISMATCH_THRESHOLD to "32",
    )

    fun loadDiscover(): Int = loadKernel(
        EmvTerminalConstraints.SETTINGS_DISCOVER,
        EmvTerminalConstraints.TAG_DISCOVER_SET_ENTRY_POINT to "01",
        EmvTerminalConstraints.TAG_DISCOVER_SET_STATUS_ZERO_AMOUNT to "01",
        EmvTerminalConstraints.TAG_DISCOVER_SET_QUALIFIERS to "B600C000",
    )

    /** Amex kernel: the enhanced contactless reader capabilities go under 9F6E. */
    fun loadAmex(): Int = loadKernel(
        EmvTerminalConstraints.SETTINGS_AMEX,
        EmvTerminalConstraints.TAG_AMEX_SET_KERNEL_CONFIG to "00",
        EmvTerminalConstraints.TAG_AMEX_SET_ENTRY_POINT to "01",
        EmvTerminalConstraints.TAG_AMEX_SET_STATUS_ZERO_AMOUNT to "01",
        EmvTerminalConstraints.TAG_AMEX_SET_QUALIFIERS to "D8E00000",
    )

    fun loadMir(): Int = loadKernel(
        EmvTerminalConstraints.SETTINGS_MIR,
        EmvTerminalConstraints.TAG_MIR_SET_ENTRY_POINT to "01",
        EmvTerminalConstraints.TAG_MIR_SET_STATUS_ZERO_AMOUNT to "01",
        EmvTerminalConstraints.TAG_MIR_SET_QUALIFIERS to "36004000",
    )

    /** JCB kernel: the terminal interchange profile goes under 9F53. */
    fun loadJCB(): Int = loadKernel(
        EmvTerminalConstraints.SETTINGS_JCB,
        EmvTerminalConstraints.TAG_JCB_SET_KERNEL_CONFIG to "00",
        EmvTerminalConstraints.TAG_JCB_SET_ENTRY_POINT to "01",
        EmvTerminalConstraints.TAG_JCB_SET_STATUS to "01",
        EmvTerminalConstraints.TAG_JCB_SET_QUALIFIERS to "708000",
        EmvTerminalConstraints.TAG_JCB_SET_ZERO_AMOUNT to "01",
    )

    /**
     * The RuPay service: one DF01 record with the service id, priority, management and data,
     * the issuer key index and one acquirer key record (DF02: index, key, check value).
     */
    fun loadService(): Int = withEmv { emv ->
        val acquirerKey = tlv(
            EmvServiceConstraints.TAG_PRMACQ_SET_INDEX to "01",
            EmvServiceConstraints.TAG_PRMACQ_SET_KEY to "0123456789ABCDEFFEDCBA9876543210",
            EmvServiceConstraints.TAG_PRMACQ_SET_KCV to "08D7B4",
        )
        val acquirerRecord = BerTlvBuilder()
            .addBytes(BerTag(EmvServiceConstraints.TAG_PRMACQ_SET_DELIMITER), acquirerKey)
            .buildArray()
        val record = BerTlvBuilder()
            .addBytes(BerTag(EmvServiceConstraints.TAG_SERVICE_SET_ID), ByteUtils.hexStringToBytes("1010"))
            .addBytes(BerTag(EmvServiceConstraints.TAG_SERVICE_SET_PRIORITY), ByteUtils.hexStringToBytes("01"))
            .addBytes(BerTag(EmvServiceConstraints.TAG_SERVICE_SET_MANAGEMENT), ByteUtils.hexStringToBytes("01"))
            .addBytes(BerTag(EmvServiceConstraints.TAG_SERVICE_SET_DATA), ByteUtils.hexStringToBytes("0000000000000000"))
            .addBytes(BerTag(EmvServiceConstraints.TAG_SERVICE_SET_PRMISS), ByteUtils.hexStringToBytes("01"))
            .addBytes(BerTag(EmvServiceConstraints.TAG_SERVICE_SET_PRMACQ), acquirerRecord)
            .buildArray()
        val config = BerTlvBuilder()
            .addBytes(BerTag(EmvServiceConstraints.TAG_SERVICE_SET_DELIMITER), record)
            .buildArray()
        emv.setService(Bundle().apply { putByteArray(EmvServiceConstraints.CONFIG, config) })
    }

    /** Pure kernel: its qualifiers go under C7. */
    fun loadPure(): Int = loadKernel(
        EmvTerminalConstraints.SETTINGS_PURE,
        EmvTerminalConstraints.TAG_PURE_SET_KERNEL_CONFIG to "00",
        EmvTerminalConstraints.TAG_PURE_SET_ENTRY_POINT to "01",
        EmvTerminalConstraints.TAG_PURE_SET_STATUS to "01",
        EmvTerminalConstraints.TAG_PURE_SET_QUALIFIERS to "3600000000",
        EmvTerminalConstraints.TAG_PURE_SET_ZERO_AMOUNT to "01",
    )

    /** Visa DRL (type 1): two program ids with their own limits. */
    fun loadVisaDRL(): Int = loadDrl(
        EmvDrlConstraints.TYPE_VISA,
        drl("3108260001", "000000050000", "000000030000", "000000010000"),
        drl("3108260002", "000000100000", "000000050000", "000000020000"),
    )

    /** Amex DRL (type 2): two program ids with their own limits. */
    fun loadAmexDRL(): Int = loadDrl(
        EmvDrlConstraints.TYPE_AMEX,
        drl("01", "000000050000", "000000030000", "000000010000"),
        drl("02", "000000100000", "000000050000", "000000020000"),
    )

    /** Runs block with the EMV manager, or gives NO_MANAGER when there is none. */
    private fun withEmv(block: (IEmvManager) -> Int): Int {
        val emv = FinancialEngine.getEmvManager() ?: return NO_MANAGER
        return block(emv)
    }

    /** Runs the calls in order and stops at the first code other than 0, which it returns. */
    private fun firstFailure(vararg calls: () -> Int): Int {
        for (call in calls) {
            val code = call()
            if (code != 0) return code
        }
        return 0
    }

    /** A kernel's settings: the TLV list of tags and hex values under "Config". */
    private fun loadKernel(settingsType: Int, vararg tags: Pair<String, String>): Int = withEmv { emv ->
        emv.setTerminal(
            settingsType,
            Bundle().apply { putByteArray(EmvTerminalConstraints.CONFIG, tlv(*tags)) }
        )
    }

    /** One DRL list: a DF01 record per program under "Config". */
    private fun loadDrl(drlType: Int, vararg records: ByteArray): Int = withEmv { emv ->
        val config = BerTlvBuilder()
        records.forEach { config.addBytes(BerTag(EmvDrlConstraints.TAG_DRL_SET_DELIMITER), it) }
        emv.setDRL(drlType, Bundle().apply { putByteArray(EmvDrlConstraints.CONFIG, config.buildArray()) })
    }

    /** A DRL record: program id, limits as 12-digit amounts, entry point and zero-amount flags on. */
    private fun drl(programId: String, transLimit: String, cvmLimit: String, floorLimit: String): ByteArray = tlv(
        EmvDrlConstraints.TAG_DRL_SET_PROGRAM_ID to programId,
        EmvDrlConstraints.TAG_DRL_SET_ENTRY_POINT to "01",
        EmvDrlConstraints.TAG_DRL_SET_TRANSACTION_LIMIT to transLimit,
        EmvDrlConstraints.TAG_DRL_SET_CVM_REQUIRED_LIMIT to cvmLimit,
        EmvDrlConstraints.TAG_DRL_SET_FLOOR_LIMIT to floorLimit,
        EmvDrlConstraints.TAG_DRL_SET_STATUS_ZERO_AMOUNT to "01",
    )

    /** TLV bytes of the tags in order, each with its hex value. */
    private fun tlv(vararg tags: Pair<String, String>): ByteArray {
        val builder = BerTlvBuilder()
        tags.forEach { (tag, value) -> builder.addBytes(BerTag(tag), ByteUtils.hexStringToBytes(value)) }
        return builder.buildArray()
    }

    private fun exceptionFile(pan: String, panSeqNo: Int) = EmvExceptionFile().apply {
        PAN = ByteUtils.hexStringToBytes(pan)
        PANSeqNo = panSeqNo.toByte()
    }

    private fun revocationIpk(rid: String, capkIndex: Int, serialNo: String) = EmvRevocationIPK().apply {
        RID = ByteUtils.hexStringToBytes(rid)
        CapkIndex = capkIndex.toByte()
        SerialNo = ByteUtils.hexStringToBytes(serialNo)
    }
}
