/*
 * Exposes key management and cryptographic operations of a bound security service through the
 * ISecurityManager contract, with every call gated by a permission check. Each method follows the
 * same path: VerifyUtil.verifyStatus checks the SUPER_PERMISSIONS_SECURITY permission against
 * FinancialEngine.context. Only a zero result lets the call go on, unchanged, to the
 * ISecurityBinder held for the object's lifetime. A nonzero check result is handed back as is, and
 * anything thrown by the remote call is logged and becomes -40001 for Int methods or null for
 * String methods. No state is kept between calls, so the methods may be called in any order.
 */
package com.tordedex.financial.security

import android.os.Bundle
import android.util.Log

import com.tordedex.financial.aidl.security.ISecurityBinder
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.VerifyUtil

/**
 * The binder is supplied by the creator and never reassigned, so every method reaches the same
 * service instance. Nothing checks whether it is still alive, so a dead binder shows up only as a
 * caught exception. FinancialEngine.context is read anew on every call rather than captured here.
 */
class SecurityManager(private val mService: ISecurityBinder) : ISecurityManager {
    /**
     * Log tag for every failure message in the class. Each message names the remote method that
     * failed, so the Ext overloads can be told apart in the log.
     */
    private val TAG = "SecurityManager"

    /**
     * Wipes every key the service holds in one remote call. It is the template the other Int
     * methods copy: check first, call second, and map any throw to one fixed code.
     */
    override fun eraseAllKey(): Int {
        // Zero means the check passed. Any other value k skips the service entirely and is
        // returned as k.
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            // runCatching catches every Throwable, including failures of the binder transaction,
            // so no exception ever reaches the caller. Worked: check 0 and service returns 3 gives
            // 3; check 0 and service throws gives a log line and -40001; check 5 gives 5 with no
            // remote call.
            ret = runCatching {
                mService.eraseAllKey()
            }.getOrElse { e ->
                Log.e(TAG, "eraseAllKey Exception: " + e.message)
                -40001
            }
        }
        // One Int carries three possible sources: the check's own code, the service's result, or
        // -40001. A caller can tell them apart only by value.
        return ret
    }

    /**
     * Erases one key slot named by type and index, forwarded untouched; this wrapper range-checks
     * neither. Both values go into the log line so a failing slot can be identified afterwards.
     */
    override fun eraseKey(srcKeyType: Int, srcKeyIndex: Int): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.eraseKey(srcKeyType, srcKeyIndex)
            }.getOrElse { e ->
                Log.e(
                    TAG,
                    "eraseKey srcKeyType: $srcKeyType, srcKeyIndex:$srcKeyIndex Exception: " + e.message
                )
                -40001
            }
        }
        return ret
    }

    /**
     * Forwards the source key reference, the target type and index, and the key and check-value
     * arrays in the same order. Null arrays and arrays of any length pass through without
     * validation.
     */
    override fun writeKey(srckeyType: Int, srckeyIndex: Int, keyType: Int, index: Int, keyIn: ByteArray?, kcv: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.writeKey(srckeyType, srckeyIndex, keyType, index, keyIn, kcv)
            }.getOrElse { e ->
                Log.e(TAG, "writeKey Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Seven-argument form, routed to the remote writeKeyMKSK. Overload resolution picks it when no
     * kcvMode is given.
     */
    override fun writeKeyMKSK(srcKeyType: Int, srcKeyIndex: Int, keyType: Int, encryptionAlgorithm: Int, index: Int, keyIn: ByteArray?, kcv: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.writeKeyMKSK(srcKeyType, srcKeyIndex, keyType, encryptionAlgorithm, index, keyIn, kcv)
            }.getOrElse { e ->
                Log.e(TAG, "writeKeyMKSK Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Adding kcvMode before kcv selects this overload, which calls the distinct remote method
     * writeKeyMKSKExt rather than writeKeyMKSK; the log message names the Ext method.
     */
    override fun writeKeyMKSK(srcKeyType: Int, srcKeyIndex: Int, keyType: Int, encryptionAlgorithm: Int, index: Int, keyIn: ByteArray?, kcvMode: Int, kcv: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.writeKeyMKSKExt(srcKeyType, srcKeyIndex, keyType, encryptionAlgorithm, index, keyIn, kcvMode, kcv)
            }.getOrElse { e ->
                Log.e(TAG, "writeKeyMKSKExt Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Single-index DUKPT load that forwards the key, the KSN and the check value as given; the
     * wrapper does not inspect the KSN.
     */
    override fun writeKeyDukpt(index: Int, keyIn: ByteArray?, ksnIn: ByteArray?, kcv: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.writeKeyDukpt(index, keyIn, ksnIn, kcv)
            }.getOrElse { e ->
                Log.e(TAG, "writeKeyDukpt Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Takes two indices, tikIndex and tlkIndex, plus a kcvMode, all forwarded in declaration order
     * to writeKeyDukptAes.
     */
    override fun writeKeyDukptAes(tikIndex: Int, tlkIndex: Int, keyIn: ByteArray?, ksnIn: ByteArray?, kcvMode: Int, kcv: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.writeKeyDukptAes(tikIndex, tlkIndex, keyIn, ksnIn, kcvMode, kcv)
            }.getOrElse { e ->
                Log.e(TAG, "writeKeyDukptAes Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Five-argument form, routed to the remote writeKeyDukptDes without any check-value mode.
     */
    override fun writeKeyDukptDes(tikIndex: Int, tlkIndex: Int, keyIn: ByteArray?, ksnIn: ByteArray?, kcv: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.writeKeyDukptDes(tikIndex, tlkIndex, keyIn, ksnIn, kcv)
            }.getOrElse { e ->
                Log.e(TAG, "writeKeyDukptDes Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Shares its first five parameters with the overload above; the extra kcvMode makes it call
     * writeKeyDukptDesExt instead.
     */
    override fun writeKeyDukptDes(tikIndex: Int, tlkIndex: Int, keyIn: ByteArray?, ksnIn: ByteArray?, kcvMode: Int, kcv: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.writeKeyDukptDesExt(tikIndex, tlkIndex, keyIn, ksnIn, kcvMode, kcv)
            }.getOrElse { e ->
                Log.e(TAG, "writeKeyDukptDesExt Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Passes both key indices and the size straight through. Whether the indices may coincide or
     * which sizes are accepted is left to the service.
     */
    override fun generateRsaKey(pubKeyIndex: Int, priKeyIndex: Int, size: Int): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.generateRsaKey(pubKeyIndex, priKeyIndex, size)
            }.getOrElse { e ->
                Log.e(TAG, "generateRsaKey Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Stores a public key from its modulus and exponent arrays, forwarded without length or null
     * checks.
     */
    override fun writeRsaKey(keyIndex: Int, modulus: ByteArray?, exponent: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.writeRsaKey(keyIndex, modulus, exponent)
            }.getOrElse { e ->
                Log.e(TAG, "writeRsaKey Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * The three output arrays are neither allocated nor read here, only passed along. The Int is
     * the only value this method itself produces.
     */
    override fun readRsaKey(keyIndex: Int, keyOut: ByteArray?, modulusOut: ByteArray?, exponentOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.readRsaKey(keyIndex, keyOut, modulusOut, exponentOut)
            }.getOrElse { e ->
                Log.e(TAG, "readRsaKey Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * The Bundle form is routed to readRsaKeyExt. Because the Kotlin parameter is non-null, Kotlin
     * callers cannot hand a null bundle to the service.
     */
    override fun readRsaKey(keyIndex: Int, bundle: Bundle): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.readRsaKeyExt(keyIndex, bundle)
            }.getOrElse { e ->
                Log.e(TAG, "readRsaKeyExt Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * length and keyOut are forwarded independently; nothing checks that keyOut can hold length
     * bytes.
     */
    override fun getRandom(length: Int, keyOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.getRandom(length, keyOut)
            }.getOrElse { e ->
                Log.e(TAG, "getRandom Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Requests a key check value for a slot identified by index and type, with the output array
     * forwarded untouched.
     */
    override fun getKCV(keyIndex: Int, keyType: Int, kcvOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.getKCV(keyIndex, keyType, kcvOut)
            }.getOrElse { e ->
                Log.e(TAG, "getKCV Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * General DUKPT calculation that forwards every mode selector unchanged; their meaning is
     * decided by the service.
     */
    override fun calcDukpt(index: Int, keyMode: Int, algType: Int, mode: Int, dataIn: ByteArray?, aesIv: ByteArray?, dataOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcDukpt(index, keyMode, algType, mode, dataIn, aesIv, dataOut)
            }.getOrElse { e ->
                Log.e(TAG, "calcDukpt Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Eleven parameters forwarded positionally, so the order here must match the binder method
     * exactly. initVector and aesIv are separate arguments in different positions, and swapping
     * them would still compile.
     */
    override fun calcDukptAes(
        tikIndex: Int,
        keyUsage: Int,
        algType: Int,
        initVector: ByteArray?,
        operationDirection: Int,
        operationMode: Int,
        ksnMode: Int,
        dataIn: ByteArray?,
        aesIv: ByteArray?,
        dataOut: ByteArray?,
        usedKsn: ByteArray?
    ): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcDukptAes(tikIndex, keyUsage, algType, initVector, operationDirection, operationMode, ksnMode, dataIn, aesIv, dataOut, usedKsn)
            }.getOrElse { e ->
                Log.e(TAG, "calcDukptAes Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Routed to calcDukptAesWithPaddingMode. Its log text matches the overload without padding, so
     * a logged failure does not show which of the two failed.
     */
    override fun calcDukptAes(
        tikIndex: Int,
        keyUsage: Int,
        algType: Int,
        initVector: ByteArray?,
        operationDirection: Int,
        operationMode: Int,
        ksnMode: Int,
        dataIn: ByteArray?,
        aesIv: ByteArray?,
        dataOut: ByteArray?,
        usedKsn: ByteArray?,
        paddingMode: Int
    ): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcDukptAesWithPaddingMode(tikIndex, keyUsage, algType, initVector, operationDirection, operationMode, ksnMode, dataIn, aesIv, dataOut, usedKsn, paddingMode)
            }.getOrElse { e ->
                Log.e(TAG, "calcDukptAes Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Nine-parameter DES form, forwarded to calcDukptDes in the same order as declared.
     */
    override fun calcDukptDes(
        index: Int,
        dukptKeyType: Int,
        operationDirection: Int,
        operationMode: Int,
        ksnMode: Int,
        dataIn: ByteArray?,
        initVector: ByteArray?,
        dataOut: ByteArray?,
        usedKsn: ByteArray?
    ): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcDukptDes(
                    index, dukptKeyType, operationDirection, operationMode, ksnMode, dataIn, initVector, dataOut, usedKsn
                )
            }.getOrElse { e ->
                Log.e(TAG, "calcDukptDes Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Adding paddingMode routes to calcDukptDesWithPaddingMode. As with the AES pair, both
     * overloads log the same text.
     */
    override fun calcDukptDes(index: Int, dukptKeyType: Int, operationDirection: Int, operationMode: Int, ksnMode: Int, dataIn: ByteArray?, initVector: ByteArray?, dataOut: ByteArray?, usedKsn: ByteArray?, paddingMode: Int): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcDukptDesWithPaddingMode(index, dukptKeyType, operationDirection, operationMode, ksnMode, dataIn, initVector, dataOut, usedKsn, paddingMode)
            }.getOrElse { e ->
                Log.e(TAG, "calcDukptDes Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Generic RSA operation keyed by slot and mode. Encrypt and decrypt below reach their own
     * remote methods, not this one.
     */
    override fun calcRsa(keyIndex: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcRsa(keyIndex, mode, dataIn, dataOut)
            }.getOrElse { e ->
                Log.e(TAG, "calcRsa Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Same signature as calcRsa but forwarded to the separate calcRsaEncrypt remote method.
     */
    override fun calcRsaEncrypt(keyIndex: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcRsaEncrypt(keyIndex, mode, dataIn, dataOut)
            }.getOrElse { e ->
                Log.e(TAG, "calcRsaEncrypt Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Same signature as calcRsa but forwarded to the separate calcRsaDecrypt remote method.
     */
    override fun calcRsaDecrypt(keyIndex: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcRsaDecrypt(keyIndex, mode, dataIn, dataOut)
            }.getOrElse { e ->
                Log.e(TAG, "calcRsaDecrypt Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Symmetric DES operation on a stored key, where mode is passed through uninterpreted.
     */
    override fun calcDes(keyIndex: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcDes(keyIndex, mode, dataIn, dataOut)
            }.getOrElse { e ->
                Log.e(TAG, "calcDes Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Same shape as calcDes but forwarded to the SM4 remote method.
     */
    override fun calcSM4(keyIndex: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcSM4(keyIndex, mode, dataIn, dataOut)
            }.getOrElse { e ->
                Log.e(TAG, "calcSM4 Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * MAC over dataIn with an optional iv; a null iv is forwarded as null.
     */
    override fun calcMac(index: Int, keyType: Int, iv: ByteArray?, dataIn: ByteArray?, dataOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcMac(index, keyType, iv, dataIn, dataOut)
            }.getOrElse { e ->
                Log.e(TAG, "calcMac Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * DUKPT MAC variant with a mode selector in place of an iv.
     */
    override fun calcMacDukpt(index: Int, keyType: Int, mode: Int, dataIn: ByteArray?, dataOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcMacDukpt(index, keyType, mode, dataIn, dataOut)
            }.getOrElse { e ->
                Log.e(TAG, "calcMacDukpt Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Eight parameters forwarded positionally to calcMacDukptAes, including the usedKsn output
     * array, which is not read here.
     */
    override fun calcMacDukptAes(
        tikIndex: Int,
        keyUsage: Int,
        algType: Int,
        macAlgorithm: Int,
        ksnMode: Int,
        dataIn: ByteArray?,
        dataOut: ByteArray?,
        usedKsn: ByteArray?
    ): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcMacDukptAes(tikIndex, keyUsage, algType, macAlgorithm, ksnMode, dataIn, dataOut, usedKsn)
            }.getOrElse { e ->
                Log.e(TAG, "calcMacDukptAes Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * The array named aesIv is forwarded as the sixth argument of calcMacDukptDes exactly as
     * received.
     */
    override fun calcMacDukptDes(index: Int, operationMode: Int, ksnMode: Int, macMode: Int, dataIn: ByteArray?, aesIv: ByteArray?, dataOut: ByteArray?, usedKsn: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.calcMacDukptDes(index, operationMode, ksnMode, macMode, dataIn, aesIv, dataOut, usedKsn)
            }.getOrElse { e ->
                Log.e(TAG, "calcMacDukptDes Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Reads the current KSN of a DUKPT slot into ksnOut, which this wrapper does not size or
     * check.
     */
    override fun getKsnDukpt(index: Int, ksnOut: ByteArray?): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.getKsnDukpt(index, ksnOut)
            }.getOrElse { e ->
                Log.e(TAG, "getKsnDukpt Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Advances a slot's KSN through a single remote call; nothing here reads the KSN before or
     * after.
     */
    override fun increaseKsnDukpt(index: Int): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.increaseKsnDukpt(index)
            }.getOrElse { e ->
                Log.e(TAG, "increaseKsnDukpt Exception: " + e.message)
                -40001
            }
        }
        return ret
    }

    /**
     * Not part of ISecurityManager. Every read repeats the permission check and a remote call with
     * nothing cached, so two reads cost two transactions and may differ.
     */
    val tusn: String?
        get() {
            val ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
            // Unlike the Int methods, a failed check collapses to null, and the check's own code
            // is dropped.
            if (ret != 0) {
                return null
            }
            return runCatching {
                mService.tusn
            }.getOrElse { e ->
                Log.e(TAG, "getTusn Exception: " + e.message)
                // This null cannot be told apart from a failed check or from a null returned by
                // the service.
                null
            }
        }

    /**
     * Follows the same null-on-failure rule as tusn. length is forwarded without a range check.
     */
    fun getFactor(length: Int): String? {
        val ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret != 0) {
            return null
        }
        return runCatching {
            mService.getFactor(length)
        }.getOrElse { e ->
            Log.e(TAG, "getFactor Exception: " + e.message)
            null
        }
    }

    /**
     * Forwards both strings, either of which may be null, unchanged. As with tusn, null means a
     * failed check, a thrown call or a null from the service.
     */
    fun getEncTusn(data: String?, factor: String?): String? {
        val ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret != 0) {
            return null
        }
        return runCatching {
            mService.getEncTusn(data, factor)
        }.getOrElse { e ->
            Log.e(TAG, "getEncTusn Exception: " + e.message)
            null
        }
    }

    /**
     * The TR-31 block string is passed as received, with no parsing or length check here; the
     * source and target key references follow in declaration order.
     */
    override fun writeKeyTR31(
        tr31KeyBlock: String?,
        srcKeyType: Int,
        srcKeyIndex: Int,
        writeKeyType: Int,
        writeKeyIndex: Int,
        writeKeyAlgorithm: Int
    ): Int {
        var ret = VerifyUtil.verifyStatus(FinancialEngine.context, "android.permission.SUPER_PERMISSIONS_SECURITY", true)
        if (ret == 0) {
            ret = runCatching {
                mService.writeKeyTR31(
                    tr31KeyBlock,
                    srcKeyType,
                    srcKeyIndex,
                    writeKeyType,
                    writeKeyIndex,
                    writeKeyAlgorithm,
                )
            }.getOrElse { e ->
                Log.e(TAG, "writeKeyTR31 Exception: " + e.message)
                -40001
            }
        }
        // Returns the same three-way result as every other Int method: the check's code, the
        // service's result, or -40001.
        return ret
    }
}
