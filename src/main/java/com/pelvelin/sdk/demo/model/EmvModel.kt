/*
 * Turns taps on EMV demo function items into calls on EmvUtil, and reports each outcome to the UI
 * through LiveData. onItemClicked records the item, and executeFunction then routes it by enum
 * identity. Some items run at once. Others only post to showSelectDialog or showInputDialog, so
 * the UI can collect a choice and then call a public method such as getTerminal, setSingleAID,
 * setDrl, getDrl or getEmvVersion. Most work runs on Dispatchers.IO inside viewModelScope and ends
 * by posting one FunctionResult: result codes go to toastResult and readable content goes to
 * dialogResult. A code of 0 means success, and -1 is used here when a getter returns nothing.
 */
package com.pelvelin.sdk.demo.model

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvelin.sdk.demo.data.Function.FunctionItem
import com.pelvelin.sdk.demo.data.FunctionResult
import com.pelvelin.sdk.demo.enums.EmvFunctionItemEnum
import com.pelvelin.sdk.demo.enums.GroupedFunction
import com.pelvelin.sdk.demo.util.AidUtil
import com.pelvelin.sdk.demo.util.CapkUtil
import com.pelvelin.sdk.demo.util.EmvConfigUtil
import com.pelvelin.sdk.demo.util.EmvUtil
import com.tordedex.financial.aidl.emv.EmvAid
import com.tordedex.financial.aidl.emv.EmvCapk
import com.tordedex.financial.util.emv.BundleUtil
import com.tordedex.financial.util.emv.tlv.BerTag
import com.tordedex.financial.util.emv.tlv.BerTlvParser
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmvModel : ViewModel() {

    /**
     * Assigned with value rather than postValue, so it changes synchronously on the main thread
     * before the item's work starts.
     */
    private val _clickFunction = MutableLiveData<FunctionItem>()
    val clickFunction: LiveData<FunctionItem> = _clickFunction

    /**
     * Receives items that need a choice from the user before they can run; the observer must
     * answer by calling the matching public method with that choice and the same item.
     */
    private val _showSelectDialog = MutableLiveData<FunctionItem>()
    val showSelectDialog: LiveData<FunctionItem> = _showSelectDialog

    /**
     * Only EMV_SET_SINGLE_AID posts here; the observer is expected to pass the entered text to
     * setSingleAID.
     */
    private val _showInputDialog = MutableLiveData<FunctionItem>()
    val showInputDialog: LiveData<FunctionItem> = _showInputDialog

    /**
     * Carries a result code with null content, except after setDefaultEmvParam fails, where the
     * content lists the failed loaders, and for an empty AID, CAPK, exception file or revocation
     * IPK list, where a null code carries the text to show. Internal, as the get helpers beside
     * this class (emvModelGetAid and the like) post to it and to _dialogResult.
     */
    internal val _toastResult = MutableLiveData<FunctionResult>()
    val toastResult: LiveData<FunctionResult> = _toastResult

    /**
     * Every post here uses code FUNCTION_SUCCESS and carries the text to show, which can be an
     * empty string after getDrl.
     */
    internal val _dialogResult = MutableLiveData<FunctionResult>()
    val dialogResult: LiveData<FunctionResult> = _dialogResult

    /**
     * Uses LiveData.setValue, which Android requires on the main thread, so this must be called
     * from the UI thread.
     */
    fun onItemClicked(item: FunctionItem) {
        _clickFunction.value = item
        executeFunction(item)
    }

    /**
     * Compares by reference against the enum constants. An item matching none of the branches does
     * nothing and posts no result. The Rupay, Apple terminal and Apple merchant getters each get a
     * new empty Bundle for EmvUtil to fill.
     */
    private fun executeFunction(item: FunctionItem) {
        val function: GroupedFunction = item.functionEnum
        if (function === EmvFunctionItemEnum.LOAD_DEFAULT_EMV_PARAM) setDefaultEmvParam(item) else if (function === EmvFunctionItemEnum.EMV_SET_TERMINAL) setTerminal(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_GET_TERMINAL) showSelectDialog(item) else if (function === EmvFunctionItemEnum.EMV_SET_AID) loadAIDList(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_DELETE_AID) deleteAID(item) else if (function === EmvFunctionItemEnum.EMV_SET_SINGLE_AID) showInputDialog(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_GET_AID) getAID(item) else if (function === EmvFunctionItemEnum.EMV_SET_CAPK) loadCAPKList(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_DELETE_CAPK) deleteCAPK(item) else if (function === EmvFunctionItemEnum.EMV_GET_CAPK) getCAPK(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_SET_EXCEPTION_FILE) setExceptionFile(item) else if (function === EmvFunctionItemEnum.EMV_DELETE_EXCEPTION_FILE) deletedExceptionFile(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_GET_EXCEPTION_FILE) getExceptionFile(item) else if (function === EmvFunctionItemEnum.EMV_SET_REVOCATION_IPK) setRevocationIpk(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_DELETE_REVOCATION_IPK) deletedRevocationIpk(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_GET_REVOCATION_IPK) getRevocationIpk(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_SET_DRL) showSelectDialog(item) else if (function === EmvFunctionItemEnum.EMV_DELETE_DRL) showSelectDialog(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_GET_DRL) showSelectDialog(item) else if (function === EmvFunctionItemEnum.EMV_SET_RUPAY_SERVICE) setRupayService(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_DELETE_RUPAY_SERVICE) deleteRupayService(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_GET_RUPAY_SERVICE) getRupayService(
            item,
            Bundle()
        ) else if (function === EmvFunctionItemEnum.EMV_SET_APPLE_TERMINAL) showSelectDialog(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_GET_APPLE_TERMINAL) getAppleTerminal(
            item,
            Bundle()
        ) else if (function === EmvFunctionItemEnum.EMV_SET_APPLE_MERCHANT) showSelectDialog(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_DELETE_APPLE_MERCHANT) deleteAppleMerchant(
            item
        ) else if (function === EmvFunctionItemEnum.EMV_GET_APPLE_MERCHANT) getAppleMerchant(
            item,
            Bundle()
        ) else if (function === EmvFunctionItemEnum.EMV_GET_VERSION) showSelectDialog(item) else if (function === EmvFunctionItemEnum.EMV_GET_KERNEL) getEmvKernel(
            item
        )
    }

    private fun showSelectDialog(item: FunctionItem) {
        _showSelectDialog.value = item
    }

    private fun showInputDialog(item: FunctionItem) {
        _showInputDialog.value = item
    }

    /**
     * Like the other actions, the loaders run on Dispatchers.IO, one after another. All sixteen
     * always run in the order listed, even after an earlier one fails, so one toast reports every
     * failure at once.
     */
    private fun setDefaultEmvParam(item: FunctionItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Track failed functions
            val failedList = mutableListOf<String>()

            checkDefaultParam(failedList, "loadTerminal") { EmvConfigUtil.loadTerminal() }
            checkDefaultParam(failedList, "loadAidList") { EmvConfigUtil.loadAidList() }
            checkDefaultParam(failedList, "loadCapkList") { EmvConfigUtil.loadCapkList() }
            checkDefaultParam(failedList, "loadExceptionFile") { EmvConfigUtil.loadExceptionFile() }
            checkDefaultParam(failedList, "loadRevocationIPK") { EmvConfigUtil.loadRevocationIPK() }
            checkDefaultParam(failedList, "loadVisa") { EmvConfigUtil.loadVisa() }
            checkDefaultParam(failedList, "loadUnionPay") { EmvConfigUtil.loadUnionPay() }
            checkDefaultParam(failedList, "loadMasterCard") { EmvConfigUtil.loadMasterCard() }
            checkDefaultParam(failedList, "loadDiscover") { EmvConfigUtil.loadDiscover() }
            checkDefaultParam(failedList, "loadAmex") { EmvConfigUtil.loadAmex() }
            checkDefaultParam(failedList, "loadMir") { EmvConfigUtil.loadMir() }
            checkDefaultParam(failedList, "loadJCB") { EmvConfigUtil.loadJCB() }
            checkDefaultParam(failedList, "loadService") { EmvConfigUtil.loadService() }
            checkDefaultParam(failedList, "loadPure") { EmvConfigUtil.loadPure() }
            checkDefaultParam(failedList, "loadVisaDRL") { EmvConfigUtil.loadVisaDRL() }
            checkDefaultParam(failedList, "loadAmexDRL") { EmvConfigUtil.loadAmexDRL() }

            // Check if any functions failed
            if (failedList.isNotEmpty()) {
                // Join failed function names
                val failedItems: String = failedList.joinToString(", ")
                // The joined names are followed directly by "Failed." with no separator. For
                // example, codes -2 from loadAidList and 5 from loadMir give "loadAidList failed:
                // -2, loadMir failed: 5Failed." with code -1.
                _toastResult.postValue(FunctionResult(item, -1, failedItems + "Failed."))
            } else {
                // All succeeded, post a success toast.
                _toastResult.postValue(FunctionResult(item, FUNCTION_SUCCESS, null))
            }
        }
    }

    /**
     * Runs the given loader once and records any code other than FUNCTION_SUCCESS as "name failed:
     * code". An exception thrown by the loader is recorded as "name failed: message".
     */
    private fun checkDefaultParam(
        failedList: MutableList<String>,
        functionName: String,
        function: () -> Int
    ) {
        val intValue: Int = try {
            function()
        } catch (e: Exception) {
            failedList.add("$functionName failed: ${e.message}")
            return
        }
        if (intValue != FUNCTION_SUCCESS) {
            // Failed: Add its name to the list
            failedList.add("$functionName failed: $intValue")
        }
    }

    /**
     * Posts the code from EmvUtil.setTerminal to the toast whether it succeeded or not; the UI
     * decides how to word it.
     */
    fun setTerminal(item: FunctionItem) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.setTerminal()
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * Called after the select dialog with the chosen terminalType. emvModelGetTerminal has the
     * manager fill the caller's bundle on the IO thread; on success the dialog shows the bundle
     * (terminal and configuration) or its Config TLV (kernels), otherwise only the code is toasted.
     */
    fun getTerminal(item: FunctionItem, terminalType: Int, bundle: Bundle) {
        viewModelScope.launch {
            emvModelGetTerminal(terminalType, bundle, item)
        }
    }

    /**
     * The AID list is built on the calling thread before the coroutine starts; only the load
     * itself moves to IO. Both branches post the same toast, so success and failure differ only by
     * the code.
     */
    private fun loadAIDList(item: FunctionItem) {
        // get the AID list
        val aidList: List<EmvAid> = AidUtil.createAidList()
        // execute loading
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.loadAidList(aidList)
            }
            if (resultCode != FUNCTION_SUCCESS) {
                _toastResult.postValue(FunctionResult(item, resultCode, null))
            } else {
                // All succeeded, post a success toast.

                _toastResult.postValue(FunctionResult(item, resultCode, null))
            }
        }
    }

    /**
     * The entered text goes to EmvUtil unchanged; any parsing or checking happens there, and its
     * code is toasted.
     */
    fun setSingleAID(item: FunctionItem, aidString: String) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.setSingleAid(aidString)
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * Posts the code from EmvUtil.deleteAid as a toast either way.
     */
    private fun deleteAID(item: FunctionItem) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.deleteAid()
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * The whole block runs on the IO dispatcher, including the posts, which is allowed because
     * postValue can be called from any thread. emvModelGetAid toasts -10001 without a manager and
     * "AID is empty" for no AIDs, and shows the AIDs in the dialog otherwise.
     */
    private fun getAID(item: FunctionItem) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                emvModelGetAid(item)
            }
        }
    }

    /**
     * Same flow as loadAIDList: the CAPK list is built on the calling thread, and only the load
     * runs on IO.
     */
    private fun loadCAPKList(item: FunctionItem) {
        // get the capk list
        val capkList: List<EmvCapk> = CapkUtil.createCapkList()
        // execute loading
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.loadCapkList(capkList)
            }
            if (resultCode != FUNCTION_SUCCESS) {
                _toastResult.postValue(FunctionResult(item, resultCode, null))
            } else {
                // All succeeded, post a success toast.

                _toastResult.postValue(FunctionResult(item, resultCode, null))
            }
        }
    }

    /**
     * Posts the code from EmvUtil.deleteCapk as a toast either way.
     */
    private fun deleteCAPK(item: FunctionItem) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.deleteCapk()
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * Same pattern as getAID: no CAPKs become a "CAPK is empty" toast, and the keys go to the
     * dialog.
     */
    private fun getCAPK(item: FunctionItem) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                emvModelGetCapkResult(this@EmvModel, item)
            }
        }
    }

    /**
     * Toasts the code from EmvUtil.setExceptionFile whatever it is.
     */
    private fun setExceptionFile(item: FunctionItem) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.setExceptionFile()
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * Toasts the code from EmvUtil.deleteExceptionFile whatever it is.
     */
    private fun deletedExceptionFile(item: FunctionItem) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.deleteExceptionFile()
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * Same empty rule as getAID, applied to the exception file content.
     */
    private fun getExceptionFile(item: FunctionItem) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                emvModelGetExceptionFileResult(this@EmvModel, item)
            }
        }
    }

    /**
     * Toasts the code from EmvUtil.setRevocationIpk whatever it is.
     */
    private fun setRevocationIpk(item: FunctionItem) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.setRevocationIpk()
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * Toasts the code from EmvUtil.deleteRevocationIpk whatever it is.
     */
    private fun deletedRevocationIpk(item: FunctionItem) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.deleteRevocationIpk()
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * Same empty rule as getAID, applied to the revocation IPK content.
     */
    private fun getRevocationIpk(item: FunctionItem) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                emvModelGetRevocationIpkResult(this@EmvModel, item)
            }
        }
    }

    /**
     * drlType is the value picked in the select dialog and is passed to EmvUtil unchanged.
     */
    fun setDrl(item: FunctionItem, drlType: Int) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.setDrl(drlType)
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * drlType comes from the select dialog; the code from EmvUtil.deleteDrl is toasted either way.
     */
    fun deleteDrl(item: FunctionItem, drlType: Int) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.deleteDrl(drlType)
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * On success, reads the "Config" byte array that EmvUtil placed in the bundle and parses it as
     * BER-TLV. Only DF01 entries are listed. A missing Config entry, or one with no DF01, still
     * posts a success dialog with an empty string.
     */
    fun getDrl(item: FunctionItem, drlType: Int, bundle: Bundle) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.getDrl(drlType, bundle)
            }
            if (resultCode != FUNCTION_SUCCESS) {
                _toastResult.postValue(FunctionResult(item, resultCode, null))
            } else {
                var showContent = ""
                val configData = bundle.getByteArray("Config")
                if (configData != null) {
                    val berTlvParser = BerTlvParser()
                    val tlvs = berTlvParser.parse(configData)
                    // findAll returns every DF01 entry, so repeated entries each add their own
                    // line.
                    for (tlv in tlvs.findAll(BerTag("DF01"))) {
                        // The format pads the tag hex to at least four characters, aligned left.
                        // For example, tag DF01 with value 0102 gives "Tag : DF01 Value : 0102"
                        // followed by a blank line.
                        showContent += String.format(
                            "Tag : %1\$-4s",
                            tlv.tag.berTagHex
                        ) + " Value : " + tlv.hexValue + "\n\n"
                    }
                }
                _dialogResult.postValue(FunctionResult(item, FUNCTION_SUCCESS, showContent))
            }
        }
    }

    /**
     * Toasts the code from EmvUtil.setRupayService whatever it is.
     */
    private fun setRupayService(item: FunctionItem) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.setRupayService()
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * Toasts the code from EmvUtil.deleteRupayService whatever it is.
     */
    private fun deleteRupayService(item: FunctionItem) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.deleteRupayService()
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * data is the empty Bundle created in executeFunction. emvModelGetRupayService has EmvUtil fill
     * it and shows the DF01 service records of its Config only when the code is FUNCTION_SUCCESS.
     */
    private fun getRupayService(item: FunctionItem, data: Bundle) {
        viewModelScope.launch {
            emvModelGetRupayService(data, item)
        }
    }

    /**
     * The bundle comes from the caller after the select dialog and is handed to EmvUtil as is; the
     * resulting code is toasted.
     */
    fun setAppleTerminal(item: FunctionItem, bundle: Bundle) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.setAppleTerminal(bundle)
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * Same flow as getRupayService: the filled bundle is shown on success, and only the code is
     * toasted on failure.
     */
    private fun getAppleTerminal(item: FunctionItem, data: Bundle) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) { EmvUtil.getAppleTerminal(data) }
            if (resultCode == FUNCTION_SUCCESS) {
                _dialogResult.postValue(
                    FunctionResult(item, FUNCTION_SUCCESS, BundleUtil.showKeyTypesInBundle(data))
                )
            } else {
                _toastResult.postValue(FunctionResult(item, resultCode, null))
            }
        }
    }

    /**
     * The bundle comes from the caller after the select dialog; the code from
     * EmvUtil.setAppleMerchant is toasted either way.
     */
    fun setAppleMerchant(item: FunctionItem, bundle: Bundle) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.setAppleMerchant(bundle)
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * Toasts the code from EmvUtil.deleteAppleMerchant whatever it is.
     */
    private fun deleteAppleMerchant(item: FunctionItem) {
        viewModelScope.launch {
            val resultCode: Int = withContext(Dispatchers.IO) {
                EmvUtil.deleteAppleMerchant()
            }
            _toastResult.postValue(FunctionResult(item, resultCode, null))
        }
    }

    /**
     * Same flow as getRupayService: emvModelGetAppleMerchant lists the merchants (URL, filter and
     * id) of the "data" TLV that EmvUtil writes into the bundle.
     */
    private fun getAppleMerchant(item: FunctionItem, data: Bundle) {
        viewModelScope.launch {
            emvModelGetAppleMerchant(data, item)
        }
    }

    /**
     * emvType picks which version to query, and versionTypeName only labels the output. For
     * example, name "Kernel" and version "1.0" show "Kernel: 1.0". A null or empty version is
     * toasted as -1.
     */
    fun getEmvVersion(item: FunctionItem, versionTypeName: String, emvType: Int) {
        viewModelScope.launch {
            val version: String? = withContext(Dispatchers.IO) {
                EmvUtil.getEmvVersion(emvType)
            }
            if (!TextUtils.isEmpty(version)) {
                _dialogResult.postValue(FunctionResult(item, FUNCTION_SUCCESS, "$versionTypeName: $version"))
            } else {
                _toastResult.postValue(FunctionResult(item, -1, null))
            }
        }
    }

    private fun getEmvKernel(item: FunctionItem) {
        viewModelScope.launch {
            // Tag 4F: application identifier
            val tags = arrayOf("4F")
            // Asks for only the 4F tag, and the bytes come back exactly as EmvUtil returns them.
            val kernelData: ByteArray? = withContext(Dispatchers.IO) {
                EmvUtil.getKernelData(tags)
            }
            // Only null counts as failure here; an empty array still opens the dialog with an
            // empty hex string.
            if (kernelData == null) {
                _toastResult.postValue(FunctionResult(item, -1, null))
            } else {
                _dialogResult.postValue(
                    FunctionResult(item, FUNCTION_SUCCESS, HexUtil.toHexString(kernelData))
                )
            }
        }
    }

    companion object {
        private const val TAG = "EmvModel"
        /**
         * Result code EmvUtil uses for success. Every branch here compares against it, and it is
         * also posted as the dialog code.
         */
        private const val FUNCTION_SUCCESS = 0
    }
}
