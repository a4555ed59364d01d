/*
 * Stand-in for the device's security binder (key store and cryptography), plain and in memory.
 * Keys are kept by (type, index): MK/SK and TR-31 keys under the types the app writes, DUKPT
 * initial keys (TIKs) under type 7 with their KSN, RSA keys under type 10. A key written under a
 * source key (master key or TLK) is decrypted under it; when that source slot is empty the key is
 * taken in clear, as on a fresh device's first load. A given KCV (KCV mode not 0) must match the
 * start of the key's KCV: TDES and SM4 encrypt a zero block (ECB), AES takes the CMAC of one.
 * Ciphers are TDES/AES from the JDK and SM4 from BouncyCastle; calcDes/calcSM4 modes: bit 0
 * encrypt, bit 1 CBC (zero IV). DUKPT uses the TIK as it is (no per-transaction derivation) and its
 * KSN only counts up on increaseKsnDukpt; DUKPT modes: direction 1 encrypt / 0 decrypt, bit 1 CBC.
 * Every MAC is a CBC-MAC over zero-padded data. RSA keys come from the JDK's generator and RSA is
 * computed with BigInteger (mode 0 raw, 1 PKCS#1 v1.5 type 2, 2 type 1 padding). TR-31 blocks have
 * their header checked and their key field stored as it stands (no KBPK unwrap). Out arrays are
 * filled from the start and zeroed past what is written, as the binder's fresh arrays would be.
 * Other stand-ins (the pinpad) read keys through key()/encrypt()/ksn().
 */
package com.tordedex.financial.service

import android.os.Bundle
import com.tordedex.financial.aidl.security.ISecurityBinder
import com.tordedex.financial.util.emv.tlv.HexUtil
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class SecurityStandIn : ISecurityBinder.Stub() {
    /** A symmetric key: algorithm as the app numbers it (0 TDES, 16 AES, 32 SM4), DUKPT KSN if any. */
    private class Key(val alg: Int, val bytes: ByteArray, var ksn: ByteArray? = null)
    private class RsaKey(val modulus: ByteArray, val exponent: ByteArray)

    private val keys = HashMap<Pair<Int, Int>, Key>()
    private val rsaKeys = HashMap<Int, RsaKey>()
    private val random = SecureRandom()

    /** A copy of the key stored at (type, index), or null. */
    @Synchronized
    fun key(type: Int, index: Int): ByteArray? = keys[type to index]?.bytes?.clone()

    /** data encrypted (ECB, no padding) under the key at (type, index) in its algorithm, or null. */
    @Synchronized
    fun encrypt(type: Int, index: Int, data: ByteArray): ByteArray? =
        keys[type to index]?.let { runCatching { cipher(it, true, false, null).doFinal(data) }.getOrNull() }

    /** The current KSN of the DUKPT key at index, or null. */
    @Synchronized
    fun ksn(index: Int): ByteArray? = keys[DUKPT to index]?.ksn?.clone()

    @Synchronized
    override fun eraseAllKey(): Int {
        keys.clear()
        rsaKeys.clear()
        return OK
    }

    @Synchronized
    override fun eraseKey(keyType: Int, keyIndex: Int): Int {
        val gone = if (keyType == RSA) rsaKeys.remove(keyIndex) else keys.remove(keyType to keyIndex)
        return if (gone == null) NO_KEY else OK
    }

    override fun writeKey(srcKeyType: Int, srcKeyIndex: Int, keyType: Int, index: Int, keyIn: ByteArray?, kcv: ByteArray?) =
        write(srcKeyType to srcKeyIndex, keyType to index, TDES, keyIn, 1, kcv)

    override fun writeKeyMKSK(srcKeyType: Int, srcKeyIndex: Int, keyType: Int, encryptionAlgorithm: Int, index: Int, keyIn: ByteArray?, kcv: ByteArray?) =
        write(srcKeyType to srcKeyIndex, keyType to index, encryptionAlgorithm, keyIn, 1, kcv)

    override fun writeKeyMKSKExt(srcKeyType: Int, srcKeyIndex: Int, keyType: Int, encryptionAlgorithm: Int, index: Int, keyIn: ByteArray?, kcvMode: Int, kcv: ByteArray?) =
        write(srcKeyType to srcKeyIndex, keyType to index, encryptionAlgorithm, keyIn, kcvMode, kcv)

    override fun writeKeyDukpt(index: Int, keyIn: ByteArray?, ksnIn: ByteArray?, kcv: ByteArray?) =
        write(null, DUKPT to index, TDES, keyIn, 1, kcv, ksnIn)

    override fun writeKeyDukptAes(tikIndex: Int, tlkIndex: Int, keyIn: ByteArray?, ksnIn: ByteArray?, kcvMode: Int, kcv: ByteArray?) =
        write(TLK to tlkIndex, DUKPT to tikIndex, AES, keyIn, kcvMode, kcv, ksnIn)

    override fun writeKeyDukptDes(tikIndex: Int, tlkIndex: Int, keyIn: ByteArray?, ksnIn: ByteArray?, kcv: ByteArray?) =
        write(TLK to tlkIndex, DUKPT to tikIndex, TDES, keyIn, 1, kcv, ksnIn)

    override fun writeKeyDukptDesExt(tikIndex: Int, tlkIndex: Int, keyIn: ByteArray?, ksnIn: ByteArray?, kcvMode: Int, kcv: ByteArray?) =
        write(TLK to tlkIndex, DUKPT to tikIndex, TDES, keyIn, kcvMode, kcv, ksnIn)

    /** Decrypts keyIn under the source key (clear when that slot is empty), checks the KCV, stores it. */
    @Synchronized
    private fun write(src: Pair<Int, Int>?, at: Pair<Int, Int>, alg: Int, keyIn: ByteArray?, kcvMode: Int, kcv: ByteArray?, ksn: ByteArray? = null): Int {
        if (keyIn == null || keyIn.isEmpty() || alg !in listOf(TDES, AES, SM4)) return BAD_DATA
        if (at.first == DUKPT && (ksn == null || ksn.isEmpty())) return BAD_DATA
        val source = src?.let { keys[it] }
        val clear = try {
            if (source == null) keyIn.clone() else cipher(source, false, false, null).doFinal(keyIn)
        } catch (e: Exception) {
            return BAD_DATA
        }
        val key = Key(alg, clear, ksn?.clone())
        val check = try { kcv(key) } catch (e: Exception) { return BAD_DATA }
        if (kcvMode != 0 && kcv != null && kcv.isNotEmpty() &&
            (kcv.size > check.size || !kcv.contentEquals(check.copyOf(kcv.size)))) return KCV_MISMATCH
        keys[at] = key
        return OK
    }

    @Synchronized
    override fun generateRsaKey(pubKeyIndex: Int, priKeyIndex: Int, size: Int): Int {
        val pair = try {
            KeyPairGenerator.getInstance("RSA").apply { initialize(size, random) }.generateKeyPair()
        } catch (e: Exception) {
            return BAD_DATA
        }
        val pub = pair.public as RSAPublicKey
        val pri = pair.private as RSAPrivateKey
        val modulus = unsigned(pub.modulus, (size + 7) / 8)
        rsaKeys[pubKeyIndex] = RsaKey(modulus, unsigned(pub.publicExponent, 0))
        rsaKeys[priKeyIndex] = RsaKey(modulus.clone(), unsigned(pri.privateExponent, modulus.size))
        return OK
    }

    @Synchronized
    override fun writeRsaKey(keyIndex: Int, modulus: ByteArray?, exponent: ByteArray?): Int {
        if (modulus == null || exponent == null || BigInteger(1, modulus).signum() == 0) return BAD_DATA
        rsaKeys[keyIndex] = RsaKey(modulus.clone(), exponent.clone())
        return OK
    }

    /** keyOut gets the exponent's length in bytes (big-endian over keyOut's size). */
    @Synchronized
    override fun readRsaKey(keyIndex: Int, keyOut: ByteArray?, modulusOut: ByteArray?, exponentOut: ByteArray?): Int {
        val key = rsaKeys[keyIndex] ?: return NO_KEY
        if (keyOut == null || modulusOut == null || exponentOut == null) return BAD_DATA
        val length = unsigned(BigInteger.valueOf(key.exponent.size.toLong()), keyOut.size)
        return if (fill(modulusOut, key.modulus) && fill(exponentOut, key.exponent) && fill(keyOut, length)) OK else SHORT_BUFFER
    }

    @Synchronized
    override fun readRsaKeyExt(keyIndex: Int, bundle: Bundle?): Int {
        val key = rsaKeys[keyIndex] ?: return NO_KEY
        if (bundle == null) return BAD_DATA
        bundle.putByteArray("rsaKey", unsigned(BigInteger.valueOf(key.exponent.size.toLong()), 4))
        bundle.putByteArray("rsaModule", key.modulus.clone())
        bundle.putByteArray("rsaExponent", key.exponent.clone())
        return OK
    }

    override fun getRandom(length: Int, keyOut: ByteArray?): Int {
        if (keyOut == null || length < 0) return BAD_DATA
        return if (fill(keyOut, ByteArray(length).also { random.nextBytes(it) })) OK else SHORT_BUFFER
    }

    @Synchronized
    override fun getKCV(keyIndex: Int, keyType: Int, kcvOut: ByteArray?): Int {
        val key = keys[keyType to keyIndex] ?: return NO_KEY
        if (kcvOut == null) return BAD_DATA
        fill(kcvOut, kcv(key).copyOf(minOf(kcvOut.size, 16)))
        return OK
    }

    override fun calcDukpt(index: Int, keyMode: Int, algType: Int, mode: Int, dataIn: ByteArray?, aesIv: ByteArray?, dataOut: ByteArray?) =
        calc(keys[DUKPT to index], mode and 1 != 0, mode and 2 != 0, aesIv, dataIn, dataOut, null)

    override fun calcDukptAes(tikIndex: Int, keyUsage: Int, algType: Int, initVector: ByteArray?, operationDirection: Int, operationMode: Int, ksnMode: Int, dataIn: ByteArray?, aesIv: ByteArray?, dataOut: ByteArray?, usedKsn: ByteArray?) =
        calcDukptAesWithPaddingMode(tikIndex, keyUsage, algType, initVector, operationDirection, operationMode, ksnMode, dataIn, aesIv, dataOut, usedKsn, NO_PADDING)

    override fun calcDukptAesWithPaddingMode(tikIndex: Int, keyUsage: Int, algType: Int, initVector: ByteArray?, operationDirection: Int, operationMode: Int, ksnMode: Int, dataIn: ByteArray?, aesIv: ByteArray?, dataOut: ByteArray?, usedKsn: ByteArray?, paddingMode: Int) =
        dukpt(tikIndex, operationDirection, operationMode, aesIv ?: initVector, dataIn, dataOut, usedKsn, paddingMode)

    override fun calcDukptDes(index: Int, dukptKeyType: Int, operationDirection: Int, operationMode: Int, ksnMode: Int, dataIn: ByteArray?, initVector: ByteArray?, dataOut: ByteArray?, usedKsn: ByteArray?) =
        dukpt(index, operationDirection, operationMode, initVector, dataIn, dataOut, usedKsn, NO_PADDING)

    override fun calcDukptDesWithPaddingMode(index: Int, dukptKeyType: Int, operationDirection: Int, operationMode: Int, ksnMode: Int, dataIn: ByteArray?, initVector: ByteArray?, dataOut: ByteArray?, usedKsn: ByteArray?, paddingMode: Int) =
        dukpt(index, operationDirection, operationMode, initVector, dataIn, dataOut, usedKsn, paddingMode)

    @Synchronized
    private fun dukpt(index: Int, direction: Int, mode: Int, iv: ByteArray?, dataIn: ByteArray?, dataOut: ByteArray?, usedKsn: ByteArray?, padding: Int): Int {
        val key = keys[DUKPT to index] ?: return NO_KEY
        val result = calc(key, direction != 0, mode and 2 != 0, iv, dataIn, dataOut, padding)
        if (result == OK && usedKsn != null) fill(usedKsn, key.ksn!!.copyOf(minOf(usedKsn.size, key.ksn!!.size)))
        return result
    }

    @Synchronized
    override fun calcDes(keyIndex: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?): Int {
        val key = symmetric(keyIndex) ?: return NO_KEY
        if (key.alg == SM4) return BAD_DATA
        return calc(key, mode and 1 != 0, mode and 2 != 0, null, dataIn, dataOut, null)
    }

    @Synchronized
    override fun calcSM4(keyIndex: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?): Int {
        val key = symmetric(keyIndex) ?: return NO_KEY
        if (key.alg != SM4) return BAD_DATA
        return calc(key, mode and 1 != 0, mode and 2 != 0, null, dataIn, dataOut, null)
    }

    @Synchronized
    override fun calcMac(index: Int, keyType: Int, iv: ByteArray?, dataIn: ByteArray?, dataOut: ByteArray?) =
        mac(symmetric(index), iv, dataIn, dataOut, null)

    @Synchronized
    override fun calcMacDukpt(index: Int, keyType: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?) =
        mac(keys[DUKPT to index], null, dataIn, dataOut, null)

    @Synchronized
    override fun calcMacDukptAes(tikIndex: Int, keyUsage: Int, algType: Int, macAlgorithm: Int, ksnMode: Int, dataIn: ByteArray?, dataOut: ByteArray?, usedKsn: ByteArray?) =
        mac(keys[DUKPT to tikIndex], null, dataIn, dataOut, usedKsn)

    @Synchronized
    override fun calcMacDukptDes(index: Int, operationMode: Int, ksnMode: Int, macMode: Int, dataIn: ByteArray?, aesIv: ByteArray?, dataOut: ByteArray?, usedKsn: ByteArray?) =
        mac(keys[DUKPT to index], aesIv, dataIn, dataOut, usedKsn)

    /** CBC-MAC over dataIn padded with zeros to the block size; the MAC is cut to dataOut's size. */
    private fun mac(key: Key?, iv: ByteArray?, dataIn: ByteArray?, dataOut: ByteArray?, usedKsn: ByteArray?): Int {
        if (key == null) return NO_KEY
        if (dataIn == null || dataOut == null) return BAD_DATA
        val block = blockSize(key.alg)
        val padded = dataIn.copyOf((dataIn.size + block - 1) / block * block)
        val mac = try {
            cipher(key, true, true, iv).doFinal(padded).takeLast(block).toByteArray()
        } catch (e: Exception) {
            return BAD_DATA
        }
        fill(dataOut, mac.copyOf(minOf(dataOut.size, block)))
        key.ksn?.let { ksn -> usedKsn?.let { fill(it, ksn.copyOf(minOf(it.size, ksn.size))) } }
        return OK
    }

    @Synchronized
    override fun calcRsa(keyIndex: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?) = rsa(keyIndex, mode, dataIn, dataOut, null)

    @Synchronized
    override fun calcRsaEncrypt(keyIndex: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?) = rsa(keyIndex, mode, dataIn, dataOut, true)

    @Synchronized
    override fun calcRsaDecrypt(keyIndex: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?) = rsa(keyIndex, mode, dataIn, dataOut, false)

    /**
     * Raw RSA with the stored exponent. Encrypting pads the data first (by mode), decrypting takes a
     * block of the modulus's length and strips the padding; calcRsa (pad == null) encrypts data
     * shorter than the modulus and decrypts a full block. Returns the output length.
     */
    private fun rsa(keyIndex: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?, pad: Boolean?): Int {
        val key = rsaKeys[keyIndex] ?: return NO_KEY
        if (dataIn == null || dataOut == null || mode !in 0..2) return BAD_DATA
        val n = BigInteger(1, key.modulus)
        val size = (n.bitLength() + 7) / 8
        val encrypt = pad ?: (dataIn.size < size)
        val block = if (!encrypt) dataIn else if (mode == 0) dataIn else {
            if (dataIn.size > size - 11) return BAD_DATA
            val filler = ByteArray(size - 3 - dataIn.size) { if (mode == 2) -1 else (random.nextInt(255) + 1).toByte() }
            byteArrayOf(0, if (mode == 2) 1 else 2) + filler + byteArrayOf(0) + dataIn
        }
        if (!encrypt && block.size != size) return BAD_DATA
        val m = BigInteger(1, block)
        if (m >= n) return BAD_DATA
        var out = unsigned(m.modPow(BigInteger(1, key.exponent), n), size)
        if (!encrypt && mode != 0) {
            val end = (2 until out.size).firstOrNull { out[it] == 0.toByte() }
            if (out[0] != 0.toByte() || out[1].toInt() !in 1..2 || end == null) return BAD_DATA
            out = out.copyOfRange(end + 1, out.size)
        }
        return if (fill(dataOut, out)) out.size else SHORT_BUFFER
    }

    @Synchronized
    override fun getKsnDukpt(index: Int, ksnOut: ByteArray?): Int {
        val ksn = keys[DUKPT to index]?.ksn ?: return NO_KEY
        if (ksnOut == null) return BAD_DATA
        return if (fill(ksnOut, ksn)) OK else SHORT_BUFFER
    }

    /** Counts the KSN up by one, the KSN read as one big-endian number. */
    @Synchronized
    override fun increaseKsnDukpt(index: Int): Int {
        val key = keys[DUKPT to index] ?: return NO_KEY
        val ksn = key.ksn!!
        key.ksn = unsigned(BigInteger(1, ksn).add(BigInteger.ONE).mod(BigInteger.ONE.shiftLeft(ksn.size * 8)), ksn.size)
        return OK
    }

    /**
     * Checks the TR-31 header (version A-D, length field, numeric fields, algorithm T for
     * writeKeyAlgorithm 0 and A for 16, optional blocks, hex body) and stores the first 16 bytes of
     * the key field at (writeKeyType, writeKeyIndex).
     */
    @Synchronized
    override fun writeKeyTR31(tr31KeyBlock: String?, srcKeyType: Int, srcKeyIndex: Int, writeKeyType: Int, writeKeyIndex: Int, writeKeyAlgorithm: Int): Int {
        val block = tr31KeyBlock ?: return BAD_TR31
        if (block.length < 16 || block[0] !in 'A'..'D' || block.substring(1, 5).toIntOrNull() != block.length) return BAD_TR31
        val alg = when (block[7]) { 'T' -> TDES; 'A' -> AES; else -> return BAD_TR31 }
        if (alg != writeKeyAlgorithm) return BAD_TR31
        var at = 16
        repeat(block.substring(12, 14).toIntOrNull() ?: return BAD_TR31) {
            val length = block.substring(at + 2, minOf(at + 4, block.length)).toIntOrNull(16) ?: return BAD_TR31
            if (length < 4) return BAD_TR31
            at += length
        }
        val macLength = when (block[0]) { 'B' -> 16; 'D' -> 32; else -> 8 }
        val field = runCatching { HexUtil.parseHex(block.substring(at, block.length - macLength)) }.getOrNull()
        if (field == null || field.size < 16) return BAD_TR31
        keys[writeKeyType to writeKeyIndex] = Key(alg, field.copyOf(16))
        return OK
    }

    override fun getTusn(): String? = null

    override fun getFactor(length: Int): String? = null

    override fun getEncTusn(data: String?, factor: String?): String? = null

    /** A key of the MK/SK or TR-31 kinds at index (not DUKPT, not RSA). */
    private fun symmetric(index: Int) = keys.entries.firstOrNull { it.key.second == index && it.key.first != DUKPT }?.value

    /** ECB/CBC with no padding, or with a padding mode for DUKPT (padding != null and not NO_PADDING). */
    private fun calc(key: Key?, encrypt: Boolean, cbc: Boolean, iv: ByteArray?, dataIn: ByteArray?, dataOut: ByteArray?, padding: Int?): Int {
        if (key == null) return NO_KEY
        if (dataIn == null || dataOut == null) return BAD_DATA
        val block = blockSize(key.alg)
        val padded = padding != null && padding != NO_PADDING
        val out = try {
            val input = if (encrypt && padded) pad(dataIn, block, padding!!) else dataIn
            if (input.isEmpty() || input.size % block != 0) return BAD_DATA
            val result = cipher(key, encrypt, cbc, iv).doFinal(input)
            if (!encrypt && padded) unpad(result, padding!!) ?: return BAD_DATA else result
        } catch (e: Exception) {
            return BAD_DATA
        }
        return if (fill(dataOut, out)) OK else SHORT_BUFFER
    }

    /** Padding modes: 0 PKCS#7, 1 zeros (ISO 9797-1 method 1), 2 0x80 then zeros (method 2), 3 ANSI X9.23. */
    private fun pad(data: ByteArray, block: Int, mode: Int): ByteArray {
        val count = if (mode == 1 && data.size % block == 0 && data.isNotEmpty()) 0 else block - data.size % block
        val out = data.copyOf(data.size + count)
        when (mode) {
            0 -> out.fill(count.toByte(), data.size)
            2 -> out[data.size] = 0x80.toByte()
            3 -> out[out.size - 1] = count.toByte()
        }
        return out
    }

    private fun unpad(data: ByteArray, mode: Int): ByteArray? = when (mode) {
        1 -> data.copyOf(data.indexOfLast { it != 0.toByte() } + 1)
        2 -> data.lastIndexOf(0x80.toByte()).takeIf { it >= 0 }?.let { data.copyOf(it) }
        else -> (data.last().toInt() and 0xFF).takeIf { it in 1..data.size }?.let { data.copyOf(data.size - it) }
    }

    private fun blockSize(alg: Int) = if (alg == TDES) 8 else 16

    private fun cipher(key: Key, encrypt: Boolean, cbc: Boolean, iv: ByteArray?): Cipher {
        val block = blockSize(key.alg)
        val (name, bytes) = when (key.alg) {
            TDES -> "DESede" to when (key.bytes.size) {
                8 -> key.bytes + key.bytes + key.bytes
                16 -> key.bytes + key.bytes.copyOf(8)
                else -> key.bytes
            }
            AES -> "AES" to key.bytes
            else -> "SM4" to key.bytes
        }
        val transformation = "$name/${if (cbc) "CBC" else "ECB"}/NoPadding"
        val cipher = if (key.alg == SM4) Cipher.getInstance(transformation, BC) else Cipher.getInstance(transformation)
        val mode = if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE
        if (cbc) {
            cipher.init(mode, SecretKeySpec(bytes, name), IvParameterSpec(iv?.takeIf { it.size == block } ?: ByteArray(block)))
        } else {
            cipher.init(mode, SecretKeySpec(bytes, name))
        }
        return cipher
    }

    /** TDES and SM4: the key's encryption of a zero block; AES: the CMAC of a zero block. */
    private fun kcv(key: Key): ByteArray = when (key.alg) {
        AES -> Mac.getInstance("AESCMAC", BC).run {
            init(SecretKeySpec(key.bytes, "AES"))
            doFinal(ByteArray(16))
        }
        else -> cipher(key, true, false, null).doFinal(ByteArray(blockSize(key.alg)))
    }

    /** Writes bytes at the start of out and zeros the rest; false when out is too small. */
    private fun fill(out: ByteArray, bytes: ByteArray): Boolean {
        if (bytes.size > out.size) return false
        bytes.copyInto(out)
        out.fill(0, bytes.size)
        return true
    }

    private fun unsigned(value: BigInteger, size: Int): ByteArray {
        val raw = value.toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
        return ByteArray(maxOf(0, size - raw.size)) + raw
    }

    companion object {
        const val OK = 0
        /** No key at the slot the call names. */
        const val NO_KEY = -4001
        /** The given KCV does not match the key. */
        const val KCV_MISMATCH = -4002
        /** Data, key or mode that the operation cannot take. */
        const val BAD_DATA = -4003
        /** An out array too small for the result. */
        const val SHORT_BUFFER = -4004
        /** A TR-31 block whose header or body does not check. */
        const val BAD_TR31 = -4005

        private const val TLK = 1
        private const val DUKPT = 7
        private const val RSA = 10
        private const val TDES = 0
        private const val AES = 16
        private const val SM4 = 32
        private const val NO_PADDING = -1
        private val BC = BouncyCastleProvider()
    }
}
