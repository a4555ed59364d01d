/*
 * Runs encrypt-then-decrypt round trips through the FinancialEngine security manager and reports
 * the outcome through the result fields inherited from BaseModel. Each public method runs the
 * engine call on Dispatchers.IO and turns the out buffer into a hex string stored in the caller's
 * Ref holder. It then parses that hex back into bytes and decrypts it into the same out buffer. A
 * nonzero status from either step posts to _toastResult, while a full success appends both strings
 * to resultString and posts it to _dialogResult.
 *
 * Turns taps on security-function list items into either an immediate operation with fixed
 * arguments or a request for the UI to show a parameter dialog. onItemClicked records the item and
 * hands it to executeFunction, which branches on the item's enum. Items that need input only
 * publish to showSelectDialog; the public operation methods take the full argument lists and can
 * be called once those values are known. Each operation launches in viewModelScope, keeps blocking
 * work on Dispatchers.IO, and reports a FunctionResult through toastResult (code only) or
 * dialogResult (code plus message). Many operations delegate to ...Body helpers that receive this
 * model instance, and the result holders are internal, so code anywhere in the module can post to
 * them.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.pelvelin.sdk.demo.enums.SecurityFunctionItemEnum
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Operations are never queued or serialized: each call launches its own coroutine, so two taps can
 * run at the same time and finish in either order. The only state kept between calls is the last
 * value of each observable field.
 */
class SecurityModel : BaseModel() {

    // State to hold the function that was clicked
    private val _clickFunction = MutableLiveData<Function.FunctionItem>()
    /**
     * Set with .value, so onItemClicked must run on the main thread. It is updated for every tap,
     * even when the item's enum matches no branch in executeFunction.
     */
    val clickFunction: LiveData<Function.FunctionItem> = _clickFunction

    // Event to signal that a selection dialog should be shown
    private val _showSelectDialog = MutableLiveData<Function.FunctionItem>()
    /**
     * Carries only the tapped item, without parameters. LiveData keeps its last value, so an
     * observer that attaches later, for example after a configuration change, receives that item
     * again.
     */
    val showSelectDialog: LiveData<Function.FunctionItem> = _showSelectDialog

    /**
     * A StateFlow holds one current value, skips a value equal to the current one, and hands the
     * current value to every new collector at once. Nothing in this class writes it; internal
     * visibility lets other module code do so.
     */
    internal val _rsaResult = MutableStateFlow("")
    val rsaResult: StateFlow<String> = _rsaResult.asStateFlow()

    /**
     * clickFunction is set before dispatch. Because .value delivers synchronously to active
     * observers, clickFunction observers see the item before any showSelectDialog value set during
     * the same call.
     */
    fun onItemClicked(item: Function.FunctionItem) {
        _clickFunction.value = item
        executeFunction(item)
    }

    private fun executeFunction(item: Function.FunctionItem) {
        val functionEnum = item.functionEnum

        // There is no else branch, so an enum value not listed here does nothing beyond the
        // clickFunction update. Most branches only ask for a dialog; a few run straight away with
        // hard-coded arguments.
        when {
            // --- Functions with no parameters ---
            functionEnum == SecurityFunctionItemEnum.PED_ERASE -> {
                // Needs no input, so it runs immediately and reports through a toast.
                pedErase(item)
            }

            // --- Functions that require parameters via a dialog ---
            functionEnum == SecurityFunctionItemEnum.PED_ERASE_KEY_BY_TYPE -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.WRITE_TIK_BY_DUKPT_TDES -> {
                showSelectDialog(item)
            }

            functionEnum == SecurityFunctionItemEnum.ENCRYPT_BY_DUKPT_TDES -> {
                showSelectDialog(item)
            }

            functionEnum == SecurityFunctionItemEnum.ENCRYPT_BY_DUKPT_TDES_WITH_PADDING -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.GET_MAC_BY_DUKPT_TDES -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.GET_KSN_BY_DUKPT_TDES -> {
                // Runs with key index 5 and a new 10-byte ksnOut buffer on every tap. The AES KSN
                // item goes to a dialog instead.
                getKsn(item, 5, ByteArray(10))
            }
            functionEnum == SecurityFunctionItemEnum.INCREASE_KSN_BY_DUKPT_TDES -> {
                // Uses key index 5, the same index as the TDES KSN read above, and reports only a
                // result code.
                increaseKsn(item, 5)
            }
            functionEnum == SecurityFunctionItemEnum.GET_KCV_BY_DUKPT_TDES -> {
                // The arguments are positional: 7 binds to keyType and 5 to keyIndex.
                getKcv(item, 7, 5)
            }
            functionEnum == SecurityFunctionItemEnum.WRITE_TIK_BY_DUKPT_AES -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.ENCRYPT_BY_DUKPT_AES -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.ENCRYPT_BY_DUKPT_AES_WITH_PADDING -> {
                showSelectDialog(item)
            }

            functionEnum == SecurityFunctionItemEnum.GET_MAC_BY_DUKPT_AES -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.GET_MAC_BY_DUKPT_AES_EXT -> {
                showSelectDialog(item)
            }

            functionEnum == SecurityFunctionItemEnum.GET_KSN_BY_DUKPT_AES -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.INCREASE_KSN_BY_DUKPT_AES -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.GET_KCV_BY_DUKPT_AES -> {
                showSelectDialog(item)
            }

            functionEnum == SecurityFunctionItemEnum.WRITE_TARGET_KEY_BY_MK_SK -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.ENCRYPT_BY_MK_SK -> {
                showSelectDialog(item)
            }

            functionEnum == SecurityFunctionItemEnum.GET_MAC_BY_MK_SK -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.GET_KCV_BY_MK_SK -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.GET_RANDOM_BY_MK_SK -> {

                // Requests 6 random bytes into a buffer that is also exactly 6 bytes, so the
                // requested length and the buffer size agree.
                getRandomByMKSK(item, 6, ByteArray(6))
            }
            functionEnum == SecurityFunctionItemEnum.WRITE_TARGET_KEY_BY_TR31 -> {
                showSelectDialog(item)
            }


            functionEnum == SecurityFunctionItemEnum.GET_KCV_BY_TR31 -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.GENERATE_RSA_KEY -> {
                // Uses public index 3, private index 4 and size 1024. readRsaKey and
                // readRsaKeyWithBundle label index 3 as the public key and every other index as
                // private.
                generateAndWriteRsaKey(item, 3, 4, 1024)
            }
            functionEnum == SecurityFunctionItemEnum.WRITE_RSA_KEY -> {
                showSelectDialog(item)
            }

            functionEnum == SecurityFunctionItemEnum.READ_RSA_KEY -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.READ_RSA_WITH_BUNDLE -> {
                showSelectDialog(item)
            }

            functionEnum == SecurityFunctionItemEnum.ENCRYPT_AND_DECRYPT_BY_RSA -> {
                showSelectDialog(item)
            }


            functionEnum == SecurityFunctionItemEnum.ENCRYPT_BY_RSA -> {
                showSelectDialog(item)
            }
            functionEnum == SecurityFunctionItemEnum.DECRYPT_BY_RSA -> {
                showSelectDialog(item)
            }
        }
    }

    // --- Function Implementations ---

    private fun pedErase(item: Function.FunctionItem) {
        // viewModelScope launches on the main dispatcher, and only the call itself moves to IO. If
        // the ViewModel is cleared before withContext returns, the coroutine is cancelled at that
        // point and no result is posted.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { pedEraseCode() }
            // Always use toastResult for functions that don't show detailed UI
            _toastResult.postValue(FunctionResult(item, result, null))
        }
    }

    /**
     * keyType and keyIndex are passed through unchanged. The outcome reaches the UI as a code with
     * a null message.
     */
    fun pedEraseKeyByType(item: Function.FunctionItem, keyType: Int, keyIndex: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { pedEraseKeyByTypeCode(keyType, keyIndex) }
            // Always use toastResult for functions that don't show detailed UI
            _toastResult.postValue(FunctionResult(item, result, null))
        }
    }

    /**
     * Shows the selection dialog for the given function item.
     */
    private fun showSelectDialog(item: Function.FunctionItem) {
        // Uses .value, so it must run on the main thread. Its only caller is executeFunction,
        // which is reached through onItemClicked.
        _showSelectDialog.value = item
    }

    /**
     * At the call below, tikIndex is passed before tlkIndex, which is the reverse of this method's
     * parameter order. Keep that positional mapping in mind when editing either signature.
     * kcvBytes may be null and is forwarded as it is.
     */
    fun writeTikByDukptTDES(
        item: Function.FunctionItem,
        tlkIndex: Int,
        tikIndex: Int,
        tikBytes: ByteArray,
        ksnBytes: ByteArray,
        kcvMode: Int,
        kcvBytes: ByteArray?
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                writeTikByDukptTDESCode(tikIndex, tlkIndex, tikBytes, ksnBytes, kcvMode, kcvBytes)
            }
            // Always use toastResult for functions that don't show detailed UI
            _toastResult.postValue(FunctionResult(item, result, null))
        }
    }

    fun encryptByDukptTDES(
        item: Function.FunctionItem,
        tikIndex: Int,
        dukptKeyType: Int,
        operationDirection: Int,
        operationMode: Int,
        ksnMode: Int,
        dataIn: ByteArray,
        initVector: ByteArray?,
        dataOut: ByteArray,
        ksnOut: ByteArray
    ) {
        // Returns at once without waiting for the helper. The caption is built on the main thread
        // from dataIn before the helper runs. dataOut and ksnOut belong to the caller and are
        // handed over as they are, so the caller decides their sizes.
        viewModelScope.launch {
            encryptByDukptTDESBody(
                ref(String()),
                dataOut,
                ref("Clear String:\n    ${HexUtil.toHexString(dataIn)}"),
                ksnOut,
                item,
                tikIndex,
                dukptKeyType,
                operationDirection,
                operationMode,
                ksnMode,
                dataIn,
                initVector
            )
        }
    }

    fun encryptByDukptTDESWithPadding(
        item: Function.FunctionItem,
        tikIndex: Int,
        dukptKeyType: Int,
        operationDirection: Int,
        operationMode: Int,
        ksnMode: Int,
        dataIn: ByteArray,
        initVector: ByteArray?,
        dataOut: ByteArray,
        ksnOut: ByteArray,
        paddingMode: Int
    ) {
        // Same flow as encryptByDukptTDES, with paddingMode passed to the helper after ksnOut.
        viewModelScope.launch {
            encryptByDukptTDESWithPaddingBody(
                tikIndex,
                dukptKeyType,
                operationDirection,
                operationMode,
                ksnMode,
                dataIn,
                initVector,
                dataOut,
                ksnOut,
                paddingMode,
                ref(String()),
                ref("Clear String:\n    ${HexUtil.toHexString(dataIn)}"),
                item
            )
        }
    }

    fun getMacByDukptTDES(
        item: Function.FunctionItem,
        tikIndex: Int,
        operationMode: Int,
        ksnMode: Int,
        macAlgorithm: Int,
        dataIn: ByteArray,
        initVector: ByteArray?,
        dataOut: ByteArray,
        ksnOut: ByteArray
    ) {
        viewModelScope.launch {
            // The helper takes dataOut and ksnOut before the caption, a different order from the
            // encrypt helpers. Its caption is labelled OriginalString rather than Clear String.
            getMacByDukptTDESBody(
                dataOut,
                ksnOut,
                "OriginalString:\n    ${HexUtil.toHexString(dataIn)}",
                item,
                tikIndex,
                operationMode,
                ksnMode,
                macAlgorithm,
                dataIn, initVector
            )
        }
    }

    fun getKsn(item: Function.FunctionItem, keyIndex: Int, ksnOut: ByteArray) {
        viewModelScope.launch {
            // ksnOut comes from the caller. executeFunction passes a new 10-byte array for it.
            getKsnBody(
                this@SecurityModel,
                item,
                keyIndex,
                ksnOut,
            )
        }
    }

    fun increaseKsn(item: Function.FunctionItem, keyIndex: Int) {
        viewModelScope.launch {
            // Only a status code comes back, so the result always goes to the toast channel.
            val result = withContext(Dispatchers.IO) {
                increaseKsnCode(keyIndex)
            }
            // Always use toastResult for functions that don't show detailed UI
            _toastResult.postValue(FunctionResult(item, result, null))
        }
    }

    fun getKcv(item: Function.FunctionItem, keyType: Int, keyIndex: Int) {
        viewModelScope.launch {
            // An 8-byte buffer is allocated before switching to IO and is read after the call
            // returns. On success the dialog shows all 8 bytes, however many the call filled.
            val kcvBuffer = ByteArray(8)
            val result = withContext(Dispatchers.IO) {
                // keyIndex is passed before keyType here, the reverse of this method's parameter
                // order.
                getKcvCode(keyIndex, keyType, kcvBuffer)
            }
            // Decide which result channel to use based on the outcome
            if (result == FUNCTION_SUCCESS) {
                val message = "KCV: ${HexUtil.toHexString(kcvBuffer)}"
                _dialogResult.postValue(FunctionResult(item, result, message))
            } else {
                _toastResult.postValue(FunctionResult(item, result, null))
            }
        }
    }

    fun writeTikByDukptAES(
        item: Function.FunctionItem,
        tlkIndex: Int,
        tikIndex: Int,
        tikBytes: ByteArray,
        ksnBytes: ByteArray,
        kcvMode: Int,
        kcvBytes: ByteArray?
    ) {
        // The whole coroutine, including the helper, runs on an IO thread rather than launching on
        // main. Anything the helper publishes from here must use postValue or another
        // thread-independent path.
        viewModelScope.launch(Dispatchers.IO) {
            writeTikByDukptAESBody(
                tikIndex,
                tlkIndex,
                tikBytes,
                ksnBytes,
                kcvMode,
                kcvBytes,
                item
            )
        }
    }

    fun encryptByDukptAES(
        item: Function.FunctionItem,
        tikIndex: Int,
        keyUsage: Int,
        algType: Int,
        initVector: ByteArray?,
        operationDirection: Int,
        operationMode: Int,
        ksnMode: Int,
        dataIn: ByteArray,
        aesIv: ByteArray?,
        dataOut: ByteArray,
        ksnOut: ByteArray
    ) {
        // Takes two IV-like arrays, initVector and aesIv. They go to the helper in separate
        // positions and must not be swapped.
        viewModelScope.launch {
            encryptByDukptAESBody(
                "Clear String:\n    ${HexUtil.toHexString(dataIn)}",
                dataOut,
                ksnOut,
                item,
                tikIndex,
                keyUsage,
                algType,
                initVector,
                operationDirection,
                operationMode,
                ksnMode,
                dataIn,
                aesIv
            )
        }
    }

    fun encryptByDukptAESWithPadding(
        item: Function.FunctionItem,
        tikIndex: Int,
        keyUsage: Int,
        algType: Int,
        initVector: ByteArray?,
        operationDirection: Int,
        operationMode: Int,
        ksnMode: Int,
        dataIn: ByteArray,
        aesIv: ByteArray?,
        dataOut: ByteArray,
        ksnOut: ByteArray,
        paddingMode: Int
    ) {
        viewModelScope.launch {
            // Like encryptByDukptAES, with paddingMode appended as the last helper argument; this
            // helper takes its texts in Ref holders.
            encryptByDukptAESWithPaddingBody(
                ref(String()),
                dataOut,
                ref("Clear String:\n    ${HexUtil.toHexString(dataIn)}"),
                ksnOut,
                item,
                tikIndex,
                keyUsage,
                algType,
                initVector,
                operationDirection,
                operationMode,
                ksnMode,
                dataIn,
                aesIv,
                paddingMode
            )
        }
    }

    fun getMacByDukptAES(
        item: Function.FunctionItem,
        tikIndex: Int,
        keyType: Int,
        macOperationMode: Int,
        dataIn: ByteArray,
        dataOut: ByteArray
    ) {
        viewModelScope.launch {
            // Unlike the TDES and AES-Ext MAC calls, this one has no KSN output buffer or ksnMode.
            getMacByDukptAESBody(
                this@SecurityModel,
                item,
                ref("OriginalString:\n    ${HexUtil.toHexString(dataIn)}"),
                dataOut,
                tikIndex,
                keyType,
                macOperationMode,
                dataIn
            )
        }
    }

    fun getMacByDukptAESExt(
        item: Function.FunctionItem,
        tikIndex: Int,
        keyUsage: Int,
        algType: Int,
        macAlgorithm: Int,
        ksnMode: Int,
        dataIn: ByteArray,
        dataOut: ByteArray,
        ksnOut: ByteArray
    ) {
        viewModelScope.launch {
            // Extends getMacByDukptAES with keyUsage, algType, macAlgorithm and ksnMode, and
            // ksnOut is passed last.
            getMacByDukptAESExtBody(
                dataOut,
                "OriginalString:\n    ${HexUtil.toHexString(dataIn)}",
                item,
                tikIndex,
                keyUsage,
                algType,
                macAlgorithm,
                ksnMode,
                dataIn,
                ksnOut
            )
        }
    }

    fun writeTargetKeyByMKSK(
        item: Function.FunctionItem,
        sourceKeyType: Int,
        sourceKeyIndex: Int,
        encryptionAlgorithm: Int,
        keyType: Int,
        keyIndex: Int,
        keyIn: ByteArray,
        kcvMode: Int,
        kcv: ByteArray?
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // At this call keyType is passed before encryptionAlgorithm, which differs from
                // the order in this method's parameter list.
                writeTargetKeyByMKSKCode(
                    sourceKeyType,
                    sourceKeyIndex,
                    keyType,
                    encryptionAlgorithm,
                    keyIndex,
                    keyIn,
                    kcvMode,
                    kcv
                )
            }
            // Posted with a null message, like the other write operations.
            _toastResult.postValue(FunctionResult(item, result, null))
        }
    }

    fun encryptByMKSK(
        item: Function.FunctionItem,
        keyIndex: Int,
        operationMode: Int,
        dataIn: ByteArray,
        dataOut: ByteArray
    ) {
        viewModelScope.launch {
            // The helper receives keyIndex, operationMode and the buffers first, then the Ref
            // holders and the item.
            encryptByMKSKBody(
                keyIndex,
                operationMode,
                dataIn,
                dataOut,
                ref(String()),
                ref("Clear String:\n    ${HexUtil.toHexString(dataIn)}"),
                item
            )
        }
    }

    fun encryptBySM4(
        item: Function.FunctionItem,
        keyIndex: Int,
        operationMode: Int,
        dataIn: ByteArray,
        dataOut: ByteArray
    ) {
        viewModelScope.launch {
            // Same inputs as encryptByMKSKBody, in the SM4 helper's order: the model and item, the
            // Ref holders, then dataIn, dataOut, operationMode and keyIndex.
            encryptBySM4Body(
                this@SecurityModel,
                item,
                ref(String()),
                ref("Clear String:\n    ${HexUtil.toHexString(dataIn)}"),
                dataIn,
                dataOut,
                operationMode,
                keyIndex
            )
        }
    }

    fun getMacByMKSK(
        item: Function.FunctionItem,
        keyIndex: Int,
        macAlgorithmType: Int,
        initVector: ByteArray?,
        dataIn: ByteArray,
        dataOut: ByteArray
    ) {
        viewModelScope.launch {
            // initVector may be null and is forwarded without a check.
            getMacByMKSKBody(
                dataOut,
                "OriginalString:\n    ${HexUtil.toHexString(dataIn)}",
                item,
                keyIndex,
                macAlgorithmType,
                initVector,
                dataIn
            )
        }
    }

    fun getRandomByMKSK(
        item: Function.FunctionItem,
        randomLen: Int,
        dataOut: ByteArray
    ) {
        viewModelScope.launch {
            // randomLen and the size of dataOut are chosen separately by the caller.
            // executeFunction keeps them equal at 6.
            getRandomByMKSKBody(
                dataOut,
                item,
                randomLen
            )
        }
    }

    fun writeTargetKeyByTR31(
        item: Function.FunctionItem,
        tr31KeyBlock: String?,
        srcKeyType: Int,
        srcKeyIndex: Int,
        writeKeyType: Int,
        writeKeyIndex: Int,
        writeKeyAlgorithm: Int
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // tr31KeyBlock is nullable and is passed through without validation.
                writeTargetKeyByTR31Code(
                    tr31KeyBlock,
                    srcKeyType,
                    srcKeyIndex,
                    writeKeyType,
                    writeKeyIndex,
                    writeKeyAlgorithm
                )
            }
            // Always use toastResult for functions that don't show detailed UI
            _toastResult.postValue(FunctionResult(item, result, null))
        }
    }

    fun generateAndWriteRsaKey(
        item: Function.FunctionItem,
        publicKeyIndex: Int,
        privateKeyIndex: Int,
        rsaKeySize: Int
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Key indexes and size come straight from the caller. executeFunction uses 3, 4
                // and 1024.
                generateAndWriteRsaKeyCode(publicKeyIndex, privateKeyIndex, rsaKeySize)
            }
            // Always use toastResult for functions that don't show detailed UI
            _toastResult.postValue(FunctionResult(item, result, null))
        }
    }

    fun writeRsaKey(
        item: Function.FunctionItem,
        keyIndex: Int,
        modulus: ByteArray,
        exponent: ByteArray
    ) {
        // Like writeTikByDukptAES, this launches directly on Dispatchers.IO, so the helper runs
        // entirely off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            writeRsaKeyBody(
                keyIndex,
                modulus,
                exponent,
                item,
            )
        }
    }

    fun readRsaKey(
        item: Function.FunctionItem,
        keyIndex: Int,
        keyOut: ByteArray,
        modulusOut: ByteArray,
        exponentOut: ByteArray,
    ) {
        viewModelScope.launch {
            // The label depends only on keyIndex: 3 gives "Public Key", and anything else, for
            // example 4, gives "Private Key". keyOut, modulusOut and exponentOut are caller-owned
            // output buffers.
            readRsaKeyBody(
                if (keyIndex == 3) "Public Key: \n\n"
                else "Private Key: \n\n",
                keyOut,
                modulusOut,
                exponentOut,
                item,
                keyIndex,
            )
        }
    }


    fun readRsaKeyWithBundle(item: Function.FunctionItem, keyIndex: Int, bundle: Bundle) {
        viewModelScope.launch {
            // Uses the same index-3 labelling rule as readRsaKey. Output goes through the supplied
            // Bundle instead of byte buffers.
            readRsaKeyWithBundleBody(
                if (keyIndex == 3) "Public Key: \n\n"
                else "Private Key: \n\n",
                bundle,
                item,
                keyIndex,
            )
        }
    }


    fun calcRsa(
        item: Function.FunctionItem,
        keyIndex: Int,
        mode: Int,
        dataIn: ByteArray,
        dataOut: ByteArray,
    ) {
        viewModelScope.launch {
            // dataOut comes before the empty String() and the caption here, unlike the encrypt
            // helpers, where String() is first.
            calcRsaBody(
                dataOut,
                ref(String()),
                ref("Clear String:\n    ${HexUtil.toHexString(dataIn)}"),
                item,
                keyIndex,
                mode,
                dataIn
            )
        }
    }


    fun calcRsaEncrypt(
        item: Function.FunctionItem,
        keyIndex: Int,
        mode: Int,
        dataIn: ByteArray,
        dataOut: ByteArray,
    ) {
        viewModelScope.launch {
            // Only dataOut and the caption precede the item, with no extra String() argument.
            calcRsaEncryptBody(
                dataOut,
                ref("Clear String:\n    ${HexUtil.toHexString(dataIn)}"),
                item,
                keyIndex,
                mode,
                dataIn
            )
        }
    }

    fun calcRsaDecrypt(
        item: Function.FunctionItem,
        keyIndex: Int,
        mode: Int,
        dataIn: ByteArray,
        dataOut: ByteArray,
    ) {
        viewModelScope.launch {
            // The first caption line is a fixed literal that does not depend on dataIn. Only the
            // "Encrypt String" line shows dataIn in hex.
            calcRsaDecryptBody(
                dataOut,
                ref(
                    "Clean String:\n    0123456789ABCDEF0123456789ABCDEF\n" +
                            "\nEncrypt String:\n    ${HexUtil.toHexString(dataIn)}"
                ),
                item,
                keyIndex,
                mode,
                dataIn
            )
        }
    }


    /**
     * The out and ksn arrays are shared by both engine calls, so whatever the engine leaves in ksn
     * after each call is what gets printed as the encrypted and decrypted KSN.
     */
    suspend fun encryptByDukptTDESWithPaddingBody(
        groupNumber: Int, dukptKeyType: Int, inType: Int,
        inMode: Int, ksnType: Int, `in`: ByteArray, iv: ByteArray?, out: ByteArray, ksn: ByteArray, padding: Int,
        encryptStringCode: Ref.ObjectRef<String>, resultString: Ref.ObjectRef<String>,
        item: Function.FunctionItem
    ) {
        var result = 0

        withContext(Dispatchers.IO) {
            // A missing security manager yields -99, which takes the same failure path as an
            // engine error code.
            result = FinancialEngine.getSecurityManager()?.calcDukptDes(
                groupNumber, dukptKeyType, inType, inMode,
                ksnType, `in`, iv, out, ksn, padding
            ) ?: -99
        }
        if (result != 0) {
            _toastResult.postValue(FunctionResult(item, result, null))
            return
        }
        encryptStringCode.element = HexUtil.toHexString(out)
        Log.d("SecurityTestModel", "Encrypt string: " + encryptStringCode.element)
        resultString.element += "\n\nEncrypted String:\n    ${encryptStringCode.element}\nEncrypted KSN:\n    ${
            HexUtil.toHexString(
                ksn
            )
        }"
        // Decrypt the hex result again with the KSN returned by the encryption; out is passed
        // again, so the decrypted bytes overwrite the ciphertext already copied into
        // encryptStringCode.
        val decryptResult =
            dukptTdesWithPaddingDecryptCode(
                groupNumber, dukptKeyType, inMode, ksnType, encryptStringCode, iv, out, ksn, padding
            )
        if (decryptResult == 0) {
            val decryptStringCode = HexUtil.toHexString(out)
            Log.d(
                "SecurityTestModel",
                "Decrypted string：$decryptStringCode"
            )
            resultString.element += "\n\nDecrypted string:\n    $decryptStringCode\nDecrypted KSN:\n    ${
                HexUtil.toHexString(
                    ksn
                )
            }"
            // The status posted is the encryption result, which is always 0 on this path.
            _dialogResult.postValue(FunctionResult(item, result, resultString.element))
        } else {
            _toastResult.postValue(FunctionResult(item, decryptResult, null))
        }
    }

    suspend fun encryptByMKSKBody(
        groupNumber: Int, inMode: Int, `in`: ByteArray, out: ByteArray, encryptStringCode: Ref.ObjectRef<String>,
        resultString: Ref.ObjectRef<String>, item: Function.FunctionItem
    ) {
        var result = 0
        withContext(Dispatchers.IO) {
            result = FinancialEngine.getSecurityManager()?.calcDes(groupNumber, inMode, `in`, out) ?: -99
        }
        if (result != 0) {
            _toastResult.postValue(FunctionResult(item, result, null))
            return
        }

        encryptStringCode.element = HexUtil.toHexString(out)
        Log.d("SecurityTestModel", "Encrypt string: " + encryptStringCode.element)
        resultString.element += "\n\nEncrypted String:\n    " + encryptStringCode.element

        // Picks the decrypt mode from the encrypt mode: inMode 1 maps to 0, and any other value,
        // such as 0 or 3, maps to 2.
        val decryptMode: Int = if (inMode == 1) {
            0
        } else {
            2
        }

        val decryptResult = withContext(Dispatchers.IO) {
            FinancialEngine.getSecurityManager()?.calcDes(
                groupNumber, decryptMode, HexUtil.parseHex(encryptStringCode.element), out
            ) ?: -99
        }
        if (decryptResult == 0) {
            val decryptStringCode: String = HexUtil.toHexString(out)
            Log.d("SecurityTestModel", "Decrypted string：$decryptStringCode")
            resultString.element += "\n\nDecrypted string:\n    $decryptStringCode"
            _dialogResult.postValue(FunctionResult(item, result, resultString.element))
        } else {
            _toastResult.postValue(FunctionResult(item, decryptResult, null))
        }
    }

    /**
     * Parses the hex string held in encryptString and passes it to calcSM4, returning the engine
     * status or -99 when no security manager is available.
     */
    internal fun decryptSM4Code(
        mKeyIndex: Int, decriptMode: Int, encryptString: Ref.ObjectRef<String>,
        `out`: ByteArray
    ): Int {
        return FinancialEngine.getSecurityManager()?.calcSM4(
            mKeyIndex, decriptMode, HexUtil.parseHex(
                encryptString.element
            ), out
        ) ?: -99
    }

    /** A Ref holder with the given text, for the helpers that append to their result text. */
    private fun ref(text: String) = Ref.ObjectRef<String>().also { it.element = text }

    /**
     * Values shared by this model's methods, not per-instance state.
     */
    companion object {
        private const val TAG = "SecurityTestModel"

        private const val FUNCTION_NOT_SUPPORT = -99

        /**
         * getKcv treats only this exact code as success; every other value, negative or positive,
         * takes the toast path.
         */
        private const val FUNCTION_SUCCESS = 0
    }


}
