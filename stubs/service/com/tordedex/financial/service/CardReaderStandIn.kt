/*
 * Stand-in for the device's card reader (a device, not rebuilt here): a plain in-memory reader
 * with one card held to it, the TestCard read from stubs/service/card.json (or the file the
 * system property stand-in.card names). The card answers to the interfaces its file lists: a
 * search or a detection for one of them reports it with its data (tracks, ATR, UID, ATS, IDm/PMm),
 * for any other the search times out after its time (posted on the main looper, dropped by
 * stopCheck or a new search) and the detection fails. Since the card is already there, finds are
 * reported before the call returns. The reader keeps which slots are powered on, the
 * Mifare Classic 1K memory (blank-card blocks overlaid with the file's, trailers holding key A and
 * key B), the sector last authenticated and the NDEF message of the HCE tag.
 */
package com.tordedex.financial.service

import android.nfc.FormatException
import android.nfc.NdefMessage
import android.os.Bundle
import com.tordedex.financial.aidl.cardreader.CustomByteArray
import com.tordedex.financial.aidl.cardreader.ICardDetectListenerBinder
import com.tordedex.financial.aidl.cardreader.ICardReaderBinder
import com.tordedex.financial.aidl.cardreader.ICardReaderListenerBinder
import com.tordedex.financial.constant.errorcode.CardReaderError
import com.tordedex.financial.util.emv.tlv.HexUtil
import com.tordedex.financial.util.mainThreadHandler

class CardReaderStandIn : ICardReaderBinder.Stub() {
    private val card by lazy { TestCard.load() }
    private val cardBits by lazy { card.types.map { TYPES.getValue(it) } }
    private var powered = 0
    private val blocks by lazy {
        Array(64) { block ->
            card.mifareBlocks[block]?.copyOf()
                ?: if (block % 4 == 3) HexUtil.parseHex(BLANK_TRAILER) else ByteArray(16)
        }
    }
    private var authenticatedSector = -1
    private var hceMessage: ByteArray? = null
    private var pendingTimeout: Runnable? = null

    /** Reports the first of the card's interfaces that is asked for (0 asks for all); time in ms. */
    @Synchronized
    override fun checkCard(src: Int, time: Int, callback: ICardReaderListenerBinder?): Int {
        stopCheck()
        val found = cardBits.firstOrNull { src == 0 || src and it != 0 }
        if (found == null) {
            pendingTimeout = Runnable { callback?.onTimeout() }.also { mainThreadHandler.postDelayed(it, time.toLong()) }
            return 0
        }
        powered = powered or found
        val info = info(found)
        when (found) {
            MAGNETIC -> callback?.findMagstripeCard(info)
            CONTACT -> callback?.findContactCard(info)
            CONTACTLESS -> callback?.findContactlessCard(info)
            FELICA -> callback?.findFelicaCard(info)
            else -> callback?.findMifareCard(info)
        }
        return 0
    }

    @Synchronized
    override fun stopCheck(): Int {
        pendingTimeout?.let { mainThreadHandler.removeCallbacks(it) }
        pendingTimeout = null
        return 0
    }

    @Synchronized
    override fun detectCard(src: Int, callback: ICardDetectListenerBinder?): Int {
        if (src !in TYPES.values) {
            callback?.onError(CardReaderError.DETECT_CARD_TYPE_NOT_SUPPORT, "Detect one card type at a time")
            return CardReaderError.DETECT_CARD_TYPE_NOT_SUPPORT
        }
        if (src !in cardBits) {
            callback?.onError(notFound(src), "No such card found")
            return notFound(src)
        }
        powered = powered or src
        val info = info(src)
        when (src) {
            MAGNETIC -> callback?.findMagstripeCard(info)
            CONTACT -> callback?.findContactCard(info)
            CONTACTLESS -> callback?.findContactlessCard(info)
            FELICA -> callback?.findFelicaCard(info)
            else -> callback?.findMifareCard(info)
        }
        return 0
    }

    /** Modes: null for any, else a comma list of "0" (A or B), "1" (EMV), "A", "B". */
    @Synchronized
    override fun detectContactlessCard(source: String?, outBundle: Bundle?): Int {
        val modes = source?.split(",")?.map { it.trim() }
        val answers = modes == null || modes.any { it == "0" || it == "1" || it == card.iso14443 }
        if (CONTACTLESS !in cardBits || !answers) return CardReaderError.DETECT_CONTACTLESS_CARD_NOT_FIND
        outBundle?.putAll(info(CONTACTLESS))
        return 0
    }

    /** System code FFFF matches any card; request code 01 asks for the system code. */
    @Synchronized
    override fun detectFelicaCard(systemCode: ByteArray?, requestCode: ByteArray?, timeSlot: ByteArray?, outBundle: Bundle?): Int {
        val anySystem = systemCode == null || systemCode.contentEquals(byteArrayOf(-1, -1))
        if (FELICA !in cardBits || !(anySystem || systemCode.contentEquals(card.felicaSystemCode))) {
            return CardReaderError.DETECT_FELICA_CARD_NOT_FIND
        }
        outBundle?.putAll(info(FELICA))
        if (requestCode?.contentEquals(byteArrayOf(1)) == true) outBundle?.putByteArray("RequestData", card.felicaSystemCode)
        return 0
    }

    @Synchronized
    override fun detectMifareCard(type: Int, mode: Int, outBundle: Bundle?): Int {
        if (mode != 'M'.code && mode != 'N'.code && mode != 'X'.code) return CardReaderError.CARD_MIFARE_DETECT_MODE_ERROR
        if (type !in MIFARE) return CardReaderError.DETECT_CARD_TYPE_NOT_SUPPORT
        if (type !in cardBits) return CardReaderError.DETECT_MIFARE_CARD_NOT_FIND
        outBundle?.putAll(info(type))
        return 0
    }

    /** Powers on the slots of the mask (0: the card's); a chip slot needs the card to answer to it. */
    @Synchronized
    override fun cardOpen(slots: Int): Int {
        val mask = if (slots == 0) cardBits.fold(0, Int::or) else slots
        for (bit in TYPES.values) {
            if (mask and bit != 0 && bit != MAGNETIC && bit !in cardBits) {
                return when (bit) {
                    CONTACT -> CardReaderError.CARD_CONTACT_ATR_ERROR
                    CONTACTLESS -> CardReaderError.CARD_CONTACTLESS_ATS_ERROR
                    FELICA -> CardReaderError.CARD_FELICA_ATS_ERROR
                    else -> CardReaderError.CARD_MIFARE_ATS_ERROR
                }
            }
        }
        powered = powered or mask
        return 0
    }

    /** 0 powers off every slot. */
    @Synchronized
    override fun cardOff(mask: Int): Int {
        powered = if (mask == 0) 0 else powered and mask.inv()
        return 0
    }

    /** 0 when the card is in the powered slot, -1 when not; a swipe reader senses no card. */
    @Synchronized
    override fun getCardExistStatus(src: Int): Int {
        if (src !in TYPES.values || src == MAGNETIC) return CardReaderError.CARD_TYPE_ERROR
        if (powered and src == 0) {
            return when (src) {
                CONTACT -> CardReaderError.CARD_READER_CONTACT_ALREADY_CLOSE
                CONTACTLESS -> CardReaderError.CARD_READER_CONTACTLESS_ALREADY_CLOSE
                FELICA -> CardReaderError.CARD_READER_FELICA_ALREADY_CLOSE
                else -> CardReaderError.CARD_MIFARE_ALREADY_CLOSE
            }
        }
        return if (src in cardBits) 0 else -1
    }

    /** The card's answer to the command from its file, else 6D00 (instruction not supported). */
    @Synchronized
    override fun transmitApdu(cardNo: Int, data: ByteArray?, outData: CustomByteArray?, outCardInfo: CustomByteArray?): Int {
        if (cardNo == MAGNETIC) return CardReaderError.CARD_MAG_NO_SUPPORT
        if (cardNo !in TYPES.values) return CardReaderError.CARD_TYPE_ERROR
        if (cardNo !in cardBits) return notFound(cardNo)
        val response = card.apdu[HexUtil.toHexString(data)] ?: byteArrayOf(0x6D, 0x00)
        outData?.set(response.copyOf(response.size - 2))
        outCardInfo?.set(response.copyOfRange(response.size - 2, response.size))
        return 0
    }

    @Synchronized
    override fun hceWrite(data: ByteArray?, timeout: Int): Int {
        try {
            NdefMessage(data ?: return CardReaderError.NFC_TAG_NDEF_MESSAGE_ERROR)
        } catch (e: FormatException) {
            return CardReaderError.NFC_TAG_NDEF_MESSAGE_ERROR
        }
        hceMessage = data.copyOf()
        return 0
    }

    @Synchronized
    override fun hceRead(timeout: Int): ByteArray? = hceMessage?.copyOf()

    /** Key A ('A') or key B ('B') of the block's sector, as its trailer holds them. */
    @Synchronized
    override fun mifareAuth(authType: Int, blockNo: Int, key: ByteArray?, serial: ByteArray?): Int {
        authenticatedSector = -1
        if (CLASSIC !in cardBits) return CardReaderError.CARD_MIFARE_NO_SUPPORT
        if (authType != 'A'.code && authType != 'B'.code) return CardReaderError.CARD_MIFARE_AUTH_TYPE_ERROR
        if (blockNo !in blocks.indices || (serial != null && !serial.contentEquals(card.uid))) {
            return CardReaderError.CARD_MIFARE_AUTH_FAIL
        }
        val trailer = blocks[blockNo / 4 * 4 + 3]
        val sectorKey = if (authType == 'A'.code) trailer.copyOfRange(0, 6) else trailer.copyOfRange(10, 16)
        if (!sectorKey.contentEquals(key)) return CardReaderError.CARD_MIFARE_AUTH_FAIL
        authenticatedSector = blockNo / 4
        return 0
    }

    /** A trailer reads with key A hidden, as on a real card. */
    @Synchronized
    override fun mifareBlockRead(index: Int, blockNo: Int, len: Int, data: CustomByteArray?): Int {
        if (blockNo !in blocks.indices || blockNo / 4 != authenticatedSector) return CardReaderError.CARD_MIFARE_READ_FAIL
        if (len != 16) return CardReaderError.CARD_MIFARE_READ_PARAM_ERROR
        val read = blocks[blockNo].copyOf()
        if (blockNo % 4 == 3) read.fill(0, 0, 6)
        data?.set(read)
        return 0
    }

    /** Block 0 (the manufacturer block) cannot be written. */
    @Synchronized
    override fun mifareBlockWrite(index: Int, blockNo: Int, data: ByteArray?): Int {
        if (blockNo !in 1 until blocks.size || blockNo / 4 != authenticatedSector || data?.size != 16) {
            return CardReaderError.CARD_MIFARE_BLOCK_WRITE_ERROR
        }
        blocks[blockNo] = data.copyOf()
        return 0
    }

    /**
     * Value operation: the value block at srcBlockNo plus ('+') or minus ('-') the 4-byte
     * little-endian amount in data, or as it is ('>'), is stored as a value block at dstBlockNo.
     */
    @Synchronized
    override fun mifareBlockOperate(type: Int, index: Int, srcBlockNo: Int, dstBlockNo: Int, data: ByteArray?): Int {
        val inSector = listOf(srcBlockNo, dstBlockNo).all { it in 1 until blocks.size && it % 4 != 3 && it / 4 == authenticatedSector }
        if (!inSector) return CardReaderError.CARD_MIFARE_OPERATE_BLOCK_TYPE_ERROR
        val source = valueOf(blocks[srcBlockNo])
        if (source == null || data?.size != 4) return CardReaderError.CARD_MIFARE_BLOCK_OPERATE_ERROR
        val amount = littleEndian(data)
        val result = when (type) {
            '+'.code -> source + amount
            '-'.code -> source - amount
            '>'.code -> source
            else -> return CardReaderError.CARD_MIFARE_BLOCK_OPERATE_ERROR
        }
        blocks[dstBlockNo] = valueBlock(result, dstBlockNo)
        return 0
    }

    private fun info(type: Int) = Bundle().apply {
        putInt("cardType", type)
        when (type) {
            MAGNETIC -> {
                listOf("cardTrack1" to card.track1, "cardTrack2" to card.track2, "cardTrack3" to card.track3)
                    .filter { it.second.isNotEmpty() }
                    .forEach { putByteArray(it.first, it.second.toByteArray(Charsets.US_ASCII)) }
                putString("cardPan", card.pan)
                putString("cardExpDate", card.expiry)
                putString("cardServiceCode", card.serviceCode)
            }
            CONTACT -> {
                putByteArray("cardAtr", card.atr)
                putByteArray("cardAttribute", card.atr)
            }
            CONTACTLESS -> {
                putByteArray("cardSerialNum", card.uid)
                putByteArray("cardAs", card.ats)
                putByteArray("cardAttribute", card.ats)
            }
            FELICA -> {
                putByteArray("IDm", card.felicaIdm)
                putByteArray("PMm", card.felicaPmm)
            }
            else -> putByteArray("cardSerialNum", card.uid)
        }
    }

    private fun CustomByteArray.set(bytes: ByteArray) {
        buffer = bytes
        len = bytes.size
    }

    companion object {
        private const val MAGNETIC = 0x01
        private const val CONTACT = 0x02
        private const val CONTACTLESS = 0x04
        private const val FELICA = 0x20
        private const val CLASSIC = 0x80
        private val TYPES = mapOf(
            "Magnetic" to MAGNETIC, "Contact" to CONTACT, "Contactless" to CONTACTLESS, "Ultralight_M0" to 0x08,
            "Felica" to FELICA, "Classic_M1" to CLASSIC, "Plus_M2" to 0x100, "Desfire_M3" to 0x200
        )
        private val MIFARE = listOf(0x08, CLASSIC, 0x100, 0x200)

        /** Keys A and B FFFFFFFFFFFF with the transport access bits. */
        private const val BLANK_TRAILER = "FFFFFFFFFFFFFF078069FFFFFFFFFFFF"

        private fun notFound(type: Int) = when (type) {
            MAGNETIC -> CardReaderError.DETECT_MAG_CARD_NOT_FIND
            CONTACT -> CardReaderError.DETECT_CONTACT_CARD_NOT_FIND
            CONTACTLESS -> CardReaderError.DETECT_CONTACTLESS_CARD_NOT_FIND
            FELICA -> CardReaderError.DETECT_FELICA_CARD_NOT_FIND
            else -> CardReaderError.DETECT_MIFARE_CARD_NOT_FIND
        }

        private fun littleEndian(b: ByteArray, at: Int = 0) =
            (b[at].toInt() and 0xFF) or (b[at + 1].toInt() and 0xFF shl 8) or
                (b[at + 2].toInt() and 0xFF shl 16) or (b[at + 3].toInt() shl 24)

        /** A value block holds the value, its inverse and the value again, then an address byte. */
        private fun valueOf(block: ByteArray): Int? {
            val v = littleEndian(block)
            val valid = littleEndian(block, 4) == v.inv() && littleEndian(block, 8) == v &&
                block[12] == block[14] && block[13] == block[15] && block[13] == block[12].toInt().inv().toByte()
            return if (valid) v else null
        }

        private fun valueBlock(v: Int, address: Int): ByteArray {
            val le = ByteArray(4) { (v shr (8 * it)).toByte() }
            val inv = ByteArray(4) { le[it].toInt().inv().toByte() }
            val a = address.toByte()
            val na = address.inv().toByte()
            return le + inv + le + byteArrayOf(a, na, a, na)
        }
    }
}
