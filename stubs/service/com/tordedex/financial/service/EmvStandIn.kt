/*
 * Stand-in for the device's EMV service (a device, not rebuilt here), parameter half: plain and in
 * memory. It keeps the AIDs, CAPKs, exception-file entries and revoked issuer keys it is given
 * (one entry per AID and interface, per RID and index, per PAN, per RID, index and serial), the
 * terminal parameters per type, the DRLs per type and the service, Apple VAS terminal and
 * merchant Bundles; gets answer what was set, deletes clear. getVersion answers this stand-in's
 * version per type and getKernel answers the asked tags from the last transaction's TLV data, or
 * nothing. Like the binder it stands for, it keeps copies (through a Parcel), never the caller's
 * objects.
 *
 * Transaction half: startTransaction takes the amount, other amount, type, modes and timeout from
 * the Bundle and runs a scripted kernel flow on a worker thread, on the TestCard of the card file
 * (stubs/service/card.json or the file the system property stand-in.card names; no file is no card
 * presented, which times out). The card is read by contact, else contactless, else by its stripe
 * (the only way in a fallback start), as its file and the start's mode allow. A chip card with no
 * application ends with EMV_APP_EMPTY; with several (by priority) onSelectApplication waits for
 * setSelectApplicationResponse; onKernelType names the scheme of the AID's RID. onConfirmCardInfo
 * (read record) hands the PAN, expiry, name and track 2 as TLV plus the tracks, and waits for
 * setCardInfoResponse (its "tlv" is added to the data); onRequestInputPin asks for an online PIN
 * on the PAN and waits for setPinResponse: a PIN block is an online PIN, no block or result 1 a
 * bypass (the CVM falls back to signature), a cancel or timeout ends the transaction as such and
 * any other result terminates it; a failed end hands back the TLV gathered so far once the card
 * was read. onRequestOnlineProcess hands the TLV data built from the card,
 * the amounts, date, time, type, the terminal's country and currency, TVR, CVM results, a counter,
 * a random number and an ARQC (a SHA-256 digest of that data, the stand-in having no card key),
 * and waits for setOnlineResponse: 8A (outSpecialAuthRespCode, or 3030 for outAuthRespCode 0)
 * 3030 approves online (TC), anything else declines (AAC); onTransactionResult then brings the
 * final TLV (with 8A, 91, the second cryptogram and the CVM flags DC/D3, whose third byte has bit
 * 80 for a signature and 40 for an online PIN) and the issuer script results. Each wait ends after
 * the start's timeout with EMV_TIMEOUT. setKernel adds its TLV to the transaction's data, which
 * getKernel reads. stopTransaction ends the flow under way without a callback, as does a new start.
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
import com.tordedex.financial.constant.ConstantEmv
import com.tordedex.financial.constant.errorcode.EmvError
import com.tordedex.financial.util.emv.tlv.BerTag
import com.tordedex.financial.util.emv.tlv.BerTlv
import com.tordedex.financial.util.emv.tlv.BerTlvBuilder
import com.tordedex.financial.util.emv.tlv.BerTlvParser
import com.tordedex.financial.util.emv.tlv.HexUtil
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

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

    // ---- transaction half
    /** The transaction under way, null when none. */
    @Volatile
    private var flow: Flow? = null
    private val random = SecureRandom()
    /** Application transaction counter, one per transaction this stand-in has run. */
    private val atc = AtomicInteger()

    /** Adds (or replaces) the given tags in the transaction's data. */
    override fun setKernel(value: ByteArray?): Int {
        val tlvs = runCatching { BerTlvParser().parse(value).list }.getOrNull()
        if (value == null || tlvs == null) return EmvError.EMV_SET_KERNEL_ERROR
        addTlv(tlvs)
        return 0
    }

    override fun startTransaction(tradeData: Bundle?, emvListenerBinder: IEmvListenerBinder?): Int {
        if (tradeData == null || emvListenerBinder == null) return EmvError.EMV_START_TRANSACTION_ERROR
        val next = Flow(copy(tradeData, Bundle.CREATOR), emvListenerBinder)
        flow?.stopped = true
        flow = next
        transactionTlv = null
        thread(isDaemon = true, name = "emv-stand-in") { next.run() }
        return 0
    }

    override fun stopTransaction(): Int {
        flow?.stopped = true
        flow = null
        return 0
    }

    override fun setSelectApplicationResponse(idx: Int): Int {
        val current = flow ?: return EmvError.EMV_SET_SELECT_RESPONSE_ERROR
        if (current.awaiting == SELECT && idx !in current.candidates.indices) {
            return EmvError.EMV_SET_SELECT_RESPONSE_POSITION_ERROR
        }
        return if (current.answer(SELECT, idx)) 0 else EmvError.EMV_SET_SELECT_RESPONSE_ERROR
    }

    override fun setCardInfoResponse(result: Bundle?): Int =
        if (flow?.answer(CARD_INFO, copy(result ?: Bundle(), Bundle.CREATOR)) == true) 0
        else EmvError.EMV_SET_CARD_INFO_RESPONSE_ERROR

    override fun setPinResponse(result: Bundle?): Int =
        if (flow?.answer(PIN, copy(result ?: Bundle(), Bundle.CREATOR)) == true) 0
        else EmvError.EMV_SET_PIN_RESPONSE_ERROR

    override fun setOnlineResponse(result: Bundle?): Int =
        if (flow?.answer(ONLINE, copy(result ?: Bundle(), Bundle.CREATOR)) == true) 0
        else EmvError.EMV_SET_ONLINE_RESPONSE_ERROR

    /** Merges tags into transactionTlv, a tag given again replacing the one held. */
    @Synchronized
    private fun addTlv(tlvs: List<BerTlv>) {
        val held = LinkedHashMap<BerTag, BerTlv>()
        BerTlvParser().parse(transactionTlv).list.forEach { held[it.tag] = it }
        tlvs.forEach { held[it.tag] = it }
        transactionTlv = BerTlvBuilder().apply { held.values.forEach { addBerTlv(it) } }.buildArray()
    }

    /** Ends a flow: stopped (no callback), or with a result code. */
    private class End(val code: Int?) : Exception()

    /** One transaction: its start Bundle, the app's listener and the answer it waits for. */
    private inner class Flow(private val trade: Bundle, private val listener: IEmvListenerBinder) {
        @Volatile var stopped = false
        @Volatile var awaiting = 0
        var candidates: List<TestCard.Application> = emptyList()
        private val answers = LinkedBlockingQueue<Pair<Int, Any>>()
        private val timeoutMs = trade.getInt("transTimeout", 60) * 1000L

        fun answer(step: Int, value: Any): Boolean {
            if (stopped || awaiting != step) return false
            awaiting = 0
            answers.put(step to value)
            return true
        }

        /** Calls the listener (unless stopped), then waits for the answer of that step. */
        private fun ask(step: Int, call: () -> Unit): Any {
            if (stopped) throw End(null)
            awaiting = step
            call()
            val until = System.currentTimeMillis() + timeoutMs
            while (true) {
                if (stopped) throw End(null)
                val left = until - System.currentTimeMillis()
                if (left <= 0) throw End(ConstantEmv.PosEmvErrorCode.EMV_TIMEOUT)
                answers.poll(minOf(left, 50L), TimeUnit.MILLISECONDS)?.let { return it.second }
            }
        }

        /** No card the reader can take: it waits for one until the timeout (or a stop). */
        private fun noCard(): Nothing {
            ask(WAIT_CARD) {}
            throw End(null)
        }

        /** Adds to the transaction's data while this flow is the one under way. */
        private fun add(tlvs: List<BerTlv>) {
            if (stopped) throw End(null)
            addTlv(tlvs)
        }

        fun run() {
            try {
                transaction()
            } catch (end: End) {
                if (end.code != null && !stopped) listener.onTransactionResult(end.code, gathered())
            } catch (e: RuntimeException) {
                // Data the kernel cannot read (the card file's or the terminal's).
                if (!stopped) listener.onTransactionResult(ConstantEmv.PosEmvErrorCode.EMV_OTHER_ERROR, gathered())
            }
            if (flow === this) flow = null
        }

        /** A failed end: the TLV gathered so far as emvData once the card was read, else nothing. */
        private fun gathered() = Bundle().apply { transactionTlv?.let { putByteArray("emvData", it) } }

        private fun transaction() {
            val card = runCatching { TestCard.load() }.getOrNull()
            val mode = trade.getInt("transMode", 0x87)
            val fallback = trade.getBoolean("transFallback") && mode == 0x04
            val way = listOf(CONTACT to "Contact", CONTACTLESS to "Contactless", MAGSTRIPE to "Magnetic")
                .firstOrNull { (bit, type) -> mode and bit != 0 && card?.types?.contains(type) == true }?.first
            if (card == null || way == null) noCard()
            val tracks = Bundle().apply {
                putByteArray("track1", card.track1.toByteArray())
                putByteArray("track2", card.track2.toByteArray())
                putByteArray("track3", card.track3.toByteArray())
            }
            listener.onEmvProcess(way, if (way == MAGSTRIPE) tracks else Bundle())

            val data = BerTlvBuilder()
            if (way != MAGSTRIPE) {
                candidates = card.applications.sortedBy { it.priority }
                if (candidates.isEmpty()) throw End(ConstantEmv.PosEmvErrorCode.EMV_APP_EMPTY)
                val chosen = if (candidates.size == 1) candidates[0] else {
                    val list = candidates.map { HexUtil.toHexString(appTlv(it)) }
                    candidates[ask(SELECT) { listener.onSelectApplication(list, true) } as Int]
                }
                listener.onKernelType(SCHEMES[chosen.aid.take(10)] ?: 0)
                data.addBytes(BerTag("4F"), HexUtil.parseHex(chosen.aid))
                data.addBytes(BerTag("50"), chosen.label.toByteArray())
            }
            val pan = card.pan
            val track2 = card.track2.ifEmpty { "$pan=${card.expiry}${card.serviceCode}" }
            val expiry = YearMonth.parse(card.expiry, DateTimeFormatter.ofPattern("yyMM")).atEndOfMonth()
            data.addBytes(BerTag("5A"), HexUtil.parseHex(padF(pan)))
            data.addBytes(BerTag("5F20"), card.cardholderName.toByteArray())
            data.addBytes(BerTag("5F24"), HexUtil.parseHex(expiry.format(DateTimeFormatter.ofPattern("yyMMdd"))))
            data.addBytes(BerTag("57"), HexUtil.parseHex(padF(track2.replace('=', 'D'))))
            data.addBytes(BerTag("5F30"), HexUtil.parseHex("0" + card.serviceCode))
            add(BerTlvParser().parse(data.buildArray()).list)

            val cardInfo = Bundle(tracks).apply { putByteArray("data", transactionTlv) }
            val confirmed = ask(CARD_INFO) { listener.onConfirmCardInfo(ConstantEmv.POIEmvCoreManager.CMD_READ_RECORD, cardInfo) } as Bundle
            confirmed.getByteArray("tlv")?.let { add(BerTlvParser().parse(it).list) }

            val pinRequest = Bundle().apply {
                putInt("pinType", ConstantEmv.POIEmvCoreManager.PIN_ONLINE_PIN)
                putString("pinCard", pan)
            }
            val pin = ask(PIN) { listener.onRequestInputPin(pinRequest) } as Bundle
            val pinBlock = pin.getByteArray("outPinBlock")
            val onlinePin = when (pin.getInt("outPinVerifyResult", -1)) {
                0 -> pinBlock != null && pinBlock.isNotEmpty()
                1 -> false
                4, 5 -> throw End(ConstantEmv.PosEmvErrorCode.EMV_PIN_MANUALLY_CANCEL)
                6 -> throw End(ConstantEmv.PosEmvErrorCode.EMV_PIN_TIMEOUT)
                else -> throw End(ConstantEmv.PosEmvErrorCode.EMV_TERMINATED)
            }

            val now = LocalDateTime.now()
            val counter = atc.incrementAndGet()
            val terminal = synchronized(this@EmvStandIn) { terminals[1]?.let { Bundle(it) } }
            val tvr = ByteArray(5).apply { this[2] = if (onlinePin) 0x04 else 0x08 }
            val cvmFlags = HexUtil.parseHex(if (onlinePin) "00004000" else "00008000")
            val online = BerTlvBuilder()
                .addBytes(BerTag("9F02"), HexUtil.parseHex("%012d".format(trade.getLong("transAmount"))))
                .addBytes(BerTag("9F03"), HexUtil.parseHex("%012d".format(trade.getLong("transAmountOther"))))
                .addBytes(BerTag("9C"), byteArrayOf((PROCESSING_CODES[trade.getInt("transType", 1)] ?: 0).toByte()))
                .addBytes(BerTag("9A"), HexUtil.parseHex(now.format(DateTimeFormatter.ofPattern("yyMMdd"))))
                .addBytes(BerTag("9F21"), HexUtil.parseHex(now.format(DateTimeFormatter.ofPattern("HHmmss"))))
                .addBytes(BerTag("9F39"), byteArrayOf((if (fallback) 0x80 else ENTRY_MODES.getValue(way)).toByte()))
                .addBytes(BerTag("95"), tvr)
                .addBytes(BerTag("9F34"), HexUtil.parseHex(if (onlinePin) "420300" else "1E0300"))
                .addBytes(BerTag("9F36"), byteArrayOf((counter shr 8).toByte(), counter.toByte()))
                .addBytes(BerTag("9F37"), ByteArray(4).also { random.nextBytes(it) })
                .addBytes(BerTag("9F27"), byteArrayOf(0x80.toByte()))
                .addBytes(BerTag("DC"), cvmFlags)
            terminal?.getString("TerminalCountryCode")?.let { online.addBytes(BerTag("9F1A"), HexUtil.parseHex(it)) }
            terminal?.getString("TransCurrencyCode")?.let { online.addBytes(BerTag("5F2A"), HexUtil.parseHex(it)) }
            add(BerTlvParser().parse(online.buildArray()).list)
            add(listOf(BerTlv(BerTag("9F26"), cryptogram())))

            val onlineInfo = Bundle().apply { putByteArray("emvData", transactionTlv) }
            val response = ask(ONLINE) { listener.onRequestOnlineProcess(onlineInfo) } as Bundle
            val arc = response.getByteArray("outSpecialAuthRespCode")
                ?: if (response.getInt("outAuthRespCode", -1) == 0) HexUtil.parseHex("3030") else null
            val approved = arc != null && HexUtil.toHexString(arc) == "3030"
            val last = BerTlvBuilder()
            arc?.let { last.addBytes(BerTag("8A"), it) }
            response.getByteArray("outAuthData")?.let { last.addBytes(BerTag("91"), it) }
            last.addBytes(BerTag("9F27"), byteArrayOf(if (approved) 0x40 else 0x00))
            last.addBytes(BerTag("D3"), cvmFlags)
            add(BerTlvParser().parse(last.buildArray()).list)
            add(listOf(BerTlv(BerTag("9F26"), cryptogram())))

            val result = Bundle().apply {
                putByteArray("emvData", transactionTlv)
                response.getByteArray("outIssuerScript")?.let { putByteArray("scriptResult", scriptResults(it)) }
            }
            if (stopped) throw End(null)
            listener.onTransactionResult(
                if (approved) ConstantEmv.PosEmvErrorCode.EMV_APPROVED_ONLINE else ConstantEmv.PosEmvErrorCode.EMV_DECLINED,
                result
            )
        }
    }

    /** 4F, 50 and 87 of an application, as the candidate list shows it. */
    private fun appTlv(app: TestCard.Application) = BerTlvBuilder()
        .addBytes(BerTag("4F"), HexUtil.parseHex(app.aid))
        .addBytes(BerTag("50"), app.label.toByteArray())
        .addBytes(BerTag("87"), byteArrayOf(app.priority.toByte()))
        .buildArray()

    /**
     * The card's cryptogram over the data held (amounts, country, TVR, currency, date, type,
     * random number, counter, response code, CID): the first 8 bytes of their SHA-256 digest.
     */
    private fun cryptogram(): ByteArray {
        val data = BerTlvParser().parse(transactionTlv)
        val digest = MessageDigest.getInstance("SHA-256")
        CRYPTOGRAM_TAGS.forEach { tag -> data.find(BerTag(tag))?.let { digest.update(it.bytesValue) } }
        return digest.digest().copyOf(8)
    }

    /** For each issuer script (71/72), 20 (processed, no error) and its 9F18 identifier. */
    private fun scriptResults(scripts: ByteArray): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        BerTlvParser().parse(scripts).list.filter { it.tag.berTagHex == "71" || it.tag.berTagHex == "72" }.forEach { script ->
            out.write(0x20)
            out.write(script.values.firstOrNull { it.tag.berTagHex == "9F18" }?.bytesValue ?: ByteArray(4))
        }
        return out.toByteArray()
    }

    private fun padF(digits: String) = if (digits.length % 2 == 0) digits else digits + "F"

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
        /** Steps a flow waits at. */
        private const val WAIT_CARD = 1
        private const val SELECT = 2
        private const val CARD_INFO = 3
        private const val PIN = 4
        private const val ONLINE = 5

        /** onEmvProcess types, also the transMode bits. */
        private const val CONTACT = 0x01
        private const val CONTACTLESS = 0x02
        private const val MAGSTRIPE = 0x04

        /** POS entry mode (9F39) per interface. */
        private val ENTRY_MODES = mapOf(CONTACT to 0x05, CONTACTLESS to 0x07, MAGSTRIPE to 0x90)

        /** Scheme (onKernelType) of a registered application provider (RID). */
        private val SCHEMES = mapOf(
            "A000000003" to 0x01, "A000000333" to 0x02, "A000000004" to 0x03, "A000000152" to 0x04,
            "A000000025" to 0x05, "A000000065" to 0x06, "A000000658" to 0x07, "A000000524" to 0x08,
        )

        /** Transaction type (9C) per transType: goods, service, cash, cashback, refund, deposit, balance. */
        private val PROCESSING_CODES = mapOf(1 to 0x00, 2 to 0x00, 3 to 0x01, 4 to 0x09, 9 to 0x20, 10 to 0x21, 13 to 0x31)

        private val CRYPTOGRAM_TAGS = listOf("9F02", "9F03", "9F1A", "95", "5F2A", "9A", "9C", "9F37", "9F36", "8A", "9F27")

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
