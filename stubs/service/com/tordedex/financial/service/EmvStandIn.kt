/*
 * Stand-in for the device's EMV service (a device, not rebuilt here), parameter half: plain and in
 * memory. It keeps the AIDs, CAPKs, exception-file entries and revoked issuer keys it is given
 * (one entry per AID and interface, per RID and index, per PAN, per RID, index and serial), the
 * terminal parameters per type, the DRLs per type and the service, Apple VAS terminal and
 * merchant Bundles; gets answer what was set, deletes clear. getVersion answers this stand-in's
 * version per type and getKernel answers the asked tags from the last transaction's TLV data, or
 * nothing. Like the binder it stands for, it keeps copies (through a Parcel), never the caller's
 * objects. The transaction methods are no-ops here; the transaction half fills them in and sets
 * transactionTlv.
 */
package com.tordedex.financial.service

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.tordedex.financial.aidl.emv.EmvAid
import com.tordedex.financial.aidl.emv.EmvCapk
import com.tordedex.financial.aidl.emv.EmvExceptionFile
import com.tordedex.financial.aidl.emv.EmvRevocationIPK
import com.tordedex.financial.aidl.emv.IEmvBinder
import com.tordedex.financial.aidl.emv.IEmvListenerBinder
import com.tordedex.financial.constant.errorcode.EmvError
import com.tordedex.financial.util.emv.tlv.BerTag
import com.tordedex.financial.util.emv.tlv.BerTlvBuilder
import com.tordedex.financial.util.emv.tlv.BerTlvParser

class EmvStandIn : IEmvBinder.Stub() {
    private val aids = mutableListOf<EmvAid>()
    private val capks = mutableListOf<EmvCapk>()
    private val exceptionFiles = mutableListOf<EmvExceptionFile>()
    private val revocationIpks = mutableListOf<EmvRevocationIPK>()
    private val terminals = mutableMapOf<Int, Bundle>()
    private val drls = mutableMapOf<Int, Bundle>()
    private var service: Bundle? = null
    private var appleTerminal: Bundle? = null
    private var appleMerchant: Bundle? = null

    /** TLV data of the last transaction, which getKernel reads; null before any transaction. */
    @Volatile
    var transactionTlv: ByteArray? = null

    // ---- terminal parameters: merged per type, so a later set changes only the keys it names
    @Synchronized
    override fun setTerminal(idx: Int, terminal: Bundle?): Int {
        terminal ?: return EmvError.EMV_SET_TERMINAL_ERROR
        terminals.getOrPut(idx) { Bundle() }.putAll(copy(terminal, Bundle.CREATOR))
        return 0
    }

    @Synchronized
    override fun getTerminal(idx: Int, terminal: Bundle?): Int {
        val stored = terminals[idx] ?: return EmvError.EMV_GET_TERMINAL_ERROR
        terminal?.putAll(copy(stored, Bundle.CREATOR))
        return 0
    }

    // ---- AIDs: one entry per AID and interface (contact or contactless)
    @Synchronized
    override fun setAid(aid: EmvAid?): Int {
        aid ?: return EmvError.EMV_SET_AID_ERROR
        aids.removeAll { it.AID.contentEquals(aid.AID) && it.TypeIndicator == aid.TypeIndicator }
        aids.add(copy(aid, EmvAid.CREATOR))
        return 0
    }

    @Synchronized
    override fun setAidList(list: List<EmvAid>?): Int {
        list ?: return EmvError.EMV_SET_AID_ERROR
        list.forEach { setAid(it) }
        return 0
    }

    @Synchronized
    override fun deleteAid(): Int {
        aids.clear()
        return 0
    }

    @Synchronized
    override fun getAid(): List<EmvAid> = aids.map { copy(it, EmvAid.CREATOR) }

    // ---- CA public keys: one per RID and index
    @Synchronized
    override fun setCapk(capk: EmvCapk?): Int {
        capk ?: return EmvError.EMV_SET_CAPK_ERROR
        capks.removeAll { it.RID.contentEquals(capk.RID) && it.CapkIndex == capk.CapkIndex }
        capks.add(copy(capk, EmvCapk.CREATOR))
        return 0
    }

    @Synchronized
    override fun setCapkList(list: List<EmvCapk>?): Int {
        list ?: return EmvError.EMV_SET_CAPK_ERROR
        list.forEach { setCapk(it) }
        return 0
    }

    @Synchronized
    override fun deleteCapk(): Int {
        capks.clear()
        return 0
    }

    @Synchronized
    override fun getCapk(): List<EmvCapk> = capks.map { copy(it, EmvCapk.CREATOR) }

    // ---- exception file: one entry per PAN and sequence number
    @Synchronized
    override fun setExceptionFile(file: EmvExceptionFile?): Int {
        file ?: return EmvError.EMV_SET_EXCEPTION_FILE_ERROR
        exceptionFiles.removeAll { it.PAN.contentEquals(file.PAN) && it.PANSeqNo == file.PANSeqNo }
        exceptionFiles.add(copy(file, EmvExceptionFile.CREATOR))
        return 0
    }

    @Synchronized
    override fun deleteExceptionFile(): Int {
        exceptionFiles.clear()
        return 0
    }

    @Synchronized
    override fun getExceptionFile(): List<EmvExceptionFile> =
        exceptionFiles.map { copy(it, EmvExceptionFile.CREATOR) }

    // ---- revoked issuer keys: one per RID, CA key index and certificate serial number
    @Synchronized
    override fun setRevocationIPK(ipk: EmvRevocationIPK?): Int {
        ipk ?: return EmvError.EMV_SET_REVOCATION_IPK_ERROR
        revocationIpks.removeAll {
            it.RID.contentEquals(ipk.RID) && it.CapkIndex == ipk.CapkIndex &&
                it.SerialNo.contentEquals(ipk.SerialNo)
        }
        revocationIpks.add(copy(ipk, EmvRevocationIPK.CREATOR))
        return 0
    }

    @Synchronized
    override fun deleteRevocationIPK(): Int {
        revocationIpks.clear()
        return 0
    }

    @Synchronized
    override fun getRevocationIPK(): List<EmvRevocationIPK> =
        revocationIpks.map { copy(it, EmvRevocationIPK.CREATOR) }

    // ---- DRL per type: a set replaces that type's list
    @Synchronized
    override fun setDRL(type: Int, drl: Bundle?): Int {
        drl ?: return EmvError.EMV_SET_DRL_ERROR
        drls[type] = copy(drl, Bundle.CREATOR)
        return 0
    }

    @Synchronized
    override fun deleteDRL(type: Int): Int {
        drls.remove(type)
        return 0
    }

    @Synchronized
    override fun getDRL(type: Int, drl: Bundle?): Int =
        fill(drls[type], drl, EmvError.EMV_GET_DRL_ERROR)

    // ---- service (RuPay)
    @Synchronized
    override fun setService(srv: Bundle?): Int {
        srv ?: return EmvError.EMV_SET_SERVICE_ERROR
        service = copy(srv, Bundle.CREATOR)
        return 0
    }

    @Synchronized
    override fun deleteService(): Int {
        service = null
        return 0
    }

    @Synchronized
    override fun getService(srv: Bundle?): Int = fill(service, srv, EmvError.EMV_GET_SERVICE_ERROR)

    // ---- Apple VAS terminal and merchants
    @Synchronized
    override fun setAppleTerminal(term: Bundle?): Int {
        term ?: return EmvError.EMV_SET_APPLE_TERMINAL_ERROR
        appleTerminal = copy(term, Bundle.CREATOR)
        return 0
    }

    @Synchronized
    override fun getAppleTerminal(term: Bundle?): Int =
        fill(appleTerminal, term, EmvError.EMV_APPLE_TERMINAL_OTHER_ERROR)

    @Synchronized
    override fun setAppleMerchant(merchant: Bundle?): Int {
        merchant ?: return EmvError.EMV_SET_APPLE_MERCHANT_ERROR
        appleMerchant = copy(merchant, Bundle.CREATOR)
        return 0
    }

    @Synchronized
    override fun deleteAppleMerchant(): Int {
        appleMerchant = null
        return 0
    }

    @Synchronized
    override fun getAppleMerchant(merchant: Bundle?): Int =
        fill(appleMerchant, merchant, EmvError.EMV_GET_APPLE_MERCHANT_ERROR)

    // ---- versions and kernel data
    /** "<name> <VERSION>" for each type the SDK names (0 to 14 and 16); "" for any other type. */
    override fun getVersion(type: Int): String =
        VERSION_NAMES[type]?.let { "$it $VERSION" } ?: ""

    /**
     * The asked tags that the last transaction's TLV holds, as TLV in the asked order; an empty
     * array when there was no transaction or none of the tags is there.
     */
    override fun getKernel(tags: Array<String>?): ByteArray {
        val data = BerTlvParser().parse(transactionTlv)
        val out = BerTlvBuilder()
        tags?.forEach { tag -> data.find(BerTag(tag))?.let { out.addBerTlv(it) } }
        return out.buildArray()
    }

    // ---- transaction half: no-ops until the transaction issue fills them in
    override fun setKernel(value: ByteArray?): Int = 0
    override fun startTransaction(tradeData: Bundle?, emvListenerBinder: IEmvListenerBinder?): Int = 0
    override fun stopTransaction(): Int = 0
    override fun setSelectApplicationResponse(idx: Int): Int = 0
    override fun setCardInfoResponse(result: Bundle?): Int = 0
    override fun setPinResponse(result: Bundle?): Int = 0
    override fun setOnlineResponse(result: Bundle?): Int = 0

    /** Puts a copy of stored into out and answers 0, or answers missing when nothing is stored. */
    private fun fill(stored: Bundle?, out: Bundle?, missing: Int): Int {
        stored ?: return missing
        out?.putAll(copy(stored, Bundle.CREATOR))
        return 0
    }

    private fun <T : Parcelable> copy(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    companion object {
        /** The version this stand-in reports for every library and kernel. */
        const val VERSION = "1.0.0-standin"

        private val VERSION_NAMES = mapOf(
            0 to "EMV library", 1 to "EMV kernel", 2 to "Visa kernel", 3 to "UnionPay kernel",
            4 to "MasterCard kernel", 5 to "Discover kernel", 6 to "Amex kernel", 7 to "JCB kernel",
            8 to "Mir kernel", 9 to "RuPay kernel", 10 to "Pure kernel", 11 to "Interac kernel",
            12 to "Eftpos kernel", 13 to "L1", 14 to "Contactless L1", 16 to "Apple VAS",
        )
    }
}
