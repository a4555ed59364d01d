/*
 * Stand-in for the device's PIN pad (a device, not rebuilt here), plain and in memory. The PIN the
 * cardholder "types" is the digits of a small file, stubs/service/pinpad_pin.txt (1234), unless the
 * system property standin.pinpad.pin names another (an empty file is an empty PIN). startInputPin
 * types it on a worker thread, KEY_MS per key: each digit goes to onInput (length so far, '*' as
 * the key, the digit never leaves the pad), then Enter ends the entry. On the custom keypad
 * (viewType 1) it first asks the app's calculation callback for the screen rectangles of its 13
 * keys, in the order of its key script (the digits 1-9,0 in order, or shuffled when isOrder is
 * false, then Esc, Backspace, Enter, as ASCII), and presses each key inside its rectangle; keys
 * without a rectangle are a coordinate error. Online PINs (pinType 1, the default) are ISO 9564
 * PIN blocks, format 0 (with the PAN of pinCard), 1, 3 or 4 (AES, two passes), formats 5-7 being
 * 1-3 for SM4; formats 0-3 under a 16-byte cipher widen both fields to 16 bytes (PIN field filled
 * on, PAN field zero-padded on the left). The block is encrypted (ECB) under the key that
 * pinKeyMode and pinKeyId name in the security stand-in's key store (1: the MK/SK PIN key, type 3;
 * 2: the DUKPT initial key, type 7, used as it is, its KSN returned) with the cipher of
 * pinKeyAlgorithm (0 TDES, 16 AES, 32 SM4). Offline PINs: pinType 0 gives the format-2 block in
 * clear, pinType 2 that block enciphered for the card (EMV: 7F | block | pinCardRandom | random
 * pad, raw RSA with pinModule and pinExponent). An empty PIN confirms with an empty block where
 * pinBypass or pinBypassAllType allows it and is an error otherwise; a length not in lengthLimit
 * is an error. cancelInputPin (or a new entry) stops the entry under way without a word. Blind
 * mode is a flag; the pad is VIRTUAL.
 */
package com.tordedex.financial.service

import android.os.Bundle
import com.tordedex.financial.aidl.pinpad.IPinpadBinder
import com.tordedex.financial.aidl.pinpad.IPinpadInputCallback
import com.tordedex.financial.constant.ConstantPinpad
import com.tordedex.financial.constant.errorcode.PinpadError
import com.tordedex.financial.util.emv.tlv.HexUtil
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.io.File
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread

class PinpadStandIn(private val security: SecurityStandIn) : IPinpadBinder.Stub() {
    companion object {
        const val PIN_PROPERTY = "standin.pinpad.pin"
        const val KEY_MS = 20L

        private const val TPK = 3
        private const val DUKPT = 7
        private const val TDES = 0
        private const val AES = 16
        private const val SM4 = 32
        private const val MASKED_KEY = '*'.code
        private val CONTROL_KEYS = byteArrayOf(27, 8, 13)  // Esc, Backspace, Enter
        private val BC = BouncyCastleProvider()
    }

    /** An entry that ends in an error code. */
    private class Failed(val code: Int) : Exception()

    private val random = SecureRandom()
    /** Number of the entry under way; cancelling or starting another moves it on. */
    private val session = AtomicInteger()
    @Volatile private var blindMode = false

    private val pinFile get() = File(System.getProperty(PIN_PROPERTY, "stubs/service/pinpad_pin.txt"))

    override fun startInputPin(params: Bundle?, viewType: Int, callback: IPinpadInputCallback?) {
        callback ?: return
        val id = session.incrementAndGet()
        val request = Bundle(params ?: Bundle())
        thread(isDaemon = true, name = "pinpad-stand-in") {
            try {
                enter(id, request, viewType == 1, callback)
            } catch (e: Failed) {
                if (session.get() == id) callback.onError(e.code, 0)
            }
        }
    }

    override fun cancelInputPin() {
        session.incrementAndGet()
    }

    override fun switchBlindMode(): Int {
        blindMode = !blindMode
        return 0
    }

    override fun isBlindModeEnable() = blindMode

    override fun getPinpadType() = ConstantPinpad.PinpadType.VIRTUAL.value

    private fun enter(id: Int, params: Bundle, custom: Boolean, callback: IPinpadInputCallback) {
        val pin = runCatching { pinFile.readText().trim() }.getOrNull()
        if (pin == null || pin.any { it !in '0'..'9' }) throw Failed(PinpadError.PINPAD_ERROR_PIN_KEYPAD)
        if (custom) keyLayout(params.getBoolean("isOrder", true), callback)
        for (length in 1..pin.length) {
            Thread.sleep(KEY_MS)
            if (session.get() != id) return
            callback.onInput(length, MASKED_KEY)
        }
        Thread.sleep(KEY_MS)
        if (session.get() != id) return
        val limits = params.getByteArray("lengthLimit")
        when {
            pin.isEmpty() && (params.getBoolean("pinBypass") || params.getBoolean("pinBypassAllType")) ->
                callback.onConfirm(0, ByteArray(0), null)
            pin.isEmpty() -> throw Failed(PinpadError.PINPAD_ERROR_NO_PIN_INPUT)
            pin.length > 12 -> throw Failed(PinpadError.PINPAD_ERROR_PIN_INPUT_LEN)
            limits != null && limits.none { it.toInt() == pin.length } -> throw Failed(PinpadError.PINPAD_ERROR_PIN_LEN)
            else -> {
                val (block, ksn) = pinBlock(pin, params)
                if (session.get() == id) callback.onConfirm(0, block, ksn)
            }
        }
    }

    /** Hands the key script to the app and checks that every key came back with a rectangle. */
    private fun keyLayout(inOrder: Boolean, callback: IPinpadInputCallback) {
        val digits = "1234567890".toMutableList().apply { if (!inOrder) shuffle(random) }
        val script = digits.map { it.code.toByte() }.toByteArray() + CONTROL_KEYS
        val rectangles = runCatching { callback.calculation(inOrder, script) }.getOrNull() ?: ByteArray(0)
        val placed = rectangles.size >= script.size * 8 && script.indices.all { i ->
            val edge = { at: Int -> ((rectangles[i * 8 + at].toInt() and 0xFF) shl 8) or (rectangles[i * 8 + at + 1].toInt() and 0xFF) }
            edge(4) > edge(0) && edge(6) > edge(2)
        }
        if (!placed) throw Failed(PinpadError.PIN_KEY_COORDINATE_CALCULATION_ERROR)
    }

    /** The PIN block the Bundle asks for, and the KSN of a DUKPT key. */
    private fun pinBlock(pin: String, params: Bundle): Pair<ByteArray, String?> {
        when (params.getInt("pinType", 1)) {
            0 -> return pinField(2, pin, 8) to null
            2 -> return enciphered(pin, params) to null
        }
        val index = params.getInt("pinKeyId")
        val type = when (params.getInt("pinKeyMode")) {
            1 -> TPK
            2 -> DUKPT
            else -> throw Failed(PinpadError.PINPAD_ERROR_KBD_ENCRYPT)
        }
        val key = security.key(type, index) ?: throw Failed(PinpadError.PINPAD_ERROR_NO_KEY)
        val ksn = if (type == DUKPT) security.ksn(index)?.let { HexUtil.toHexString(it) } else null
        val algorithm = params.getInt("pinKeyAlgorithm")
        val size = if (algorithm == TDES) 8 else 16
        val pan = params.getString("pinCard").orEmpty().filter { it in '0'..'9' }
        val block = when (val format = params.getInt("pinBlockFormat").let { if (it in 5..7) it - 4 else it }) {
            0, 3 -> encrypt(algorithm, key, xor(pinField(format, pin, size), panField(pan, size)))
            1 -> encrypt(algorithm, key, pinField(1, pin, size))
            4 -> {
                if (algorithm != AES) throw Failed(PinpadError.PINPAD_ERROR_PINBLOCK_FMT)
                val panField = (pan.length - 12).coerceIn(0, 7).toString() + pan.padStart(12, '0')
                encrypt(AES, key, xor(encrypt(AES, key, pinField(4, pin, 16)), HexUtil.parseHex(panField.padEnd(32, '0'))))
            }
            else -> throw Failed(PinpadError.PINPAD_ERROR_PINBLOCK_FMT)
        }
        return block to ksn
    }

    /**
     * Control nibble (the format), PIN length, PIN, then fill: F (formats 0, 2), random digits
     * (1), random A-F (3); format 4 fills its first 8 bytes with A and the rest at random.
     */
    private fun pinField(format: Int, pin: String, size: Int): ByteArray {
        val head = format.toString() + Integer.toHexString(pin.length).uppercase() + pin
        val fill = { count: Int, pick: () -> Int -> (1..count).joinToString("") { Integer.toHexString(pick()).uppercase() } }
        val field = when (format) {
            1 -> head + fill(size * 2 - head.length) { random.nextInt(16) }
            3 -> head + fill(size * 2 - head.length) { 10 + random.nextInt(6) }
            4 -> head.padEnd(16, 'A') + fill(16) { random.nextInt(16) }
            else -> head.padEnd(size * 2, 'F')
        }
        return HexUtil.parseHex(field)
    }

    /** The 12 rightmost PAN digits before the check digit, zero-padded on the left. */
    private fun panField(pan: String, size: Int) = HexUtil.parseHex(pan.dropLast(1).takeLast(12).padStart(size * 2, '0'))

    /** EMV offline enciphered PIN: 7F, the format-2 block, the card's random, random pad; raw RSA. */
    private fun enciphered(pin: String, params: Bundle): ByteArray {
        val modulus = params.getByteArray("pinModule")?.let { BigInteger(1, it) }
        val exponent = params.getByteArray("pinExponent")?.let { BigInteger(1, it) }
        val cardRandom = params.getByteArray("pinCardRandom")
        if (modulus == null || exponent == null || cardRandom == null || modulus.signum() == 0) throw Failed(PinpadError.PINPAD_ERROR_KBD_PARA)
        val size = (modulus.bitLength() + 7) / 8
        val data = byteArrayOf(0x7F) + pinField(2, pin, 8) + cardRandom
        if (data.size >= size) throw Failed(PinpadError.PINPAD_ERROR_KBD_PARA)
        val message = BigInteger(1, data + ByteArray(size - data.size).also { random.nextBytes(it) })
        if (message >= modulus) throw Failed(PinpadError.PINPAD_ERROR_KBD_PARA)
        val raw = message.modPow(exponent, modulus).toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
        return ByteArray(size - raw.size) + raw
    }

    private fun encrypt(algorithm: Int, key: ByteArray, data: ByteArray): ByteArray {
        val (name, bytes) = when (algorithm) {
            TDES -> "DESede" to when (key.size) {
                8 -> key + key + key
                16 -> key + key.copyOf(8)
                else -> key
            }
            AES -> "AES" to key
            SM4 -> "SM4" to key
            else -> throw Failed(PinpadError.PINPAD_ERROR_KBD_ENCRYPT)
        }
        return try {
            Cipher.getInstance("$name/ECB/NoPadding", BC).run {
                init(Cipher.ENCRYPT_MODE, SecretKeySpec(bytes, name))
                doFinal(data)
            }
        } catch (e: GeneralSecurityException) {
            throw Failed(PinpadError.PINPAD_ERROR_KBD_ENCRYPT)
        }
    }

    private fun xor(a: ByteArray, b: ByteArray) = ByteArray(a.size) { (a[it].toInt() xor b[it].toInt()).toByte() }
}
