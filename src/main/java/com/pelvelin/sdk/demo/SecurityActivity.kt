/*
 * Runs a screen of security-module key and crypto operations: a RecyclerView lists function items,
 * and a tap goes to the SecurityModel view model, which answers through showSelectDialog. For each
 * item kind, initObserver opens a single- or multi-choice dialog. A private builder method turns
 * the selected row indices into numeric modes, key slots and fixed hex buffers, then hands them to
 * the matching view-model call. Results come back through the toastResult and dialogResult
 * LiveData and are shown by DialogUtil. The one piece of state shared between calls is
 * RSA_ENCRYPT_DATA: the rsaResult collector fills it and the RSA decrypt builder reads it.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelin.sdk.demo.adapter.GroupedAdapter
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.databinding.ActivitySecurityBinding
import com.pelvelin.sdk.demo.enums.SecurityFunctionItemEnum
import com.pelvelin.sdk.demo.model.SecurityModel
import com.pelvelin.sdk.demo.util.DialogUtil
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.launch

/**
 * @filename SecurityActivity
 * @description 安全算法功能页面
 */
class SecurityActivity : BaseActivity<ActivitySecurityBinding>() {
    /**
     * Obtained with the viewModels() delegate, so the instance is scoped to this activity and
     * survives configuration changes. Every builder below ends in exactly one call on it, and its
     * LiveData and flow are observed in initObserver.
     */
    private val viewModel: SecurityModel by viewModels()

    /**
     * Built on first read, which happens in initView when the adapter is created; later reads
     * reuse the same list.
     */
    private val securityFunctionItemEnum: List<Function> by lazy {
        securityFunctionItems()
    }

    /**
     * Assigned only in initView; reading it before onCreateView has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: GroupedAdapter
    /**
     * Set inside getContentViewBinding, which makes it available to initView for reaching the
     * RecyclerView.
     */
    private lateinit var binding: ActivitySecurityBinding

    /**
     * Holds the fixed inputs the builders parse plus RSA_ENCRYPT_DATA. Being companion members,
     * they belong to the class rather than to one activity instance, so RSA_ENCRYPT_DATA keeps its
     * last value across instances of this screen within the process.
     */
    companion object {
        /**
         * Log tag for the click trace written in initObserver.
         */
        private const val TAG = "SecurityActivity"

        /**
         * 16字节的测试明文（十六进制）
         */
        const val CLEAN_DATA_BYTE_16 = "0123456789ABCDEF0123456789ABCDEF"

        /**
         * 24字节的测试明文（十六进制）
         */
        const val CLEAN_DATA_BYTE_24 = "0123456789ABCDEF0123456789ABCDEF0123456789ABCDEF"

        /**
         * 32字节的测试明文（十六进制）
         */
        const val CLEAN_DATA_BYTE_32 =
            "0123456789ABCDEF0123456789ABCDEF0123456789ABCDEF0123456789ABCDEF"

        /**
         * 填充模式加密使用的测试明文，不足一个分组
         */
        const val DUKPT_PADDING_MODE_CLEAN_DATA = "123456789A"

        /**
         * RSA加密结果，供RSA解密使用
         */
        var RSA_ENCRYPT_DATA = ""
    }

    /** The list of group headers and function rows, from SecurityFunctionItemEnum. */
    private fun securityFunctionItems(): List<Function> = SecurityFunctionItemListSupplier()

    /**
     * Inflates the layout and stores the result in binding before returning it, so the object
     * handed back is the same one initView later uses.
     */
    override fun getContentViewBinding(): ActivitySecurityBinding {
        binding = ActivitySecurityBinding.inflate(this.layoutInflater)
        return binding
    }

    /**
     * Sets the title from the string resource, then builds the list before wiring observers, so
     * the adapter and its click callback already exist when the observers are registered.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        resources.getString(R.string.security_algorithm_test).let { title = it }
        initView()
        initObserver()
    }

    /**
     * Each tapped row goes straight to viewModel.onItemClicked. The activity decides nothing on
     * click itself; it waits for the view model to answer through clickFunction or
     * showSelectDialog.
     */
    private fun initView() {
        adapter = GroupedAdapter(securityFunctionItemEnum) { item ->
            viewModel.onItemClicked(item)
        }

        // The RecyclerView needs a layout manager before it can lay out rows; a vertical
        // LinearLayoutManager is attached before the adapter is set.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Registers every observer against this activity's lifecycle, so callbacks only run while it
     * is at least started and are removed on destroy. Each dialog route below passes a choiceTitles
     * list and a choiceItems list of equal length. The handler indexes the returned positions in that
     * same order, so inserting or reordering a title means the indices in the matching builder
     * must move too.
     */
    private fun initObserver() {
        // Only logs the clicked item's enum; the item is treated as nullable here, hence the safe
        // call.
        viewModel.clickFunction.observe(this) { item ->
            Log.d(TAG, "click: ${item?.functionEnum}")
        }
        // Chooses the dialog by the item's enum. The when is used as a statement with no else
        // branch, so an enum value not listed here gets no dialog and nothing further happens.
        viewModel.showSelectDialog.observe(this) { item ->
            when (item.functionEnum) {
                // Erase first asks for a mechanism; eraseKeyByType then opens a second dialog that
                // depends on the row chosen.
                SecurityFunctionItemEnum.PED_ERASE_KEY_BY_TYPE -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_encryption_mechanism),
                        resourceArrayId = R.array.erase_encryption_mechanism,
                        confirmFunction = EraseKeyByTypeReference(this)
                    )
                }

                // Two choices: positions[0] is the TLK mode and positions[1] the KCV mode, in the
                // order of the titles and arrays.
                SecurityFunctionItemEnum.WRITE_TIK_BY_DUKPT_TDES -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_tlk_mode),
                            getString(R.string.text_select_kcv_mode)
                        ),
                        choiceItems = listOf(
                            R.array.tlk_mode,
                            R.array.kcv_mode
                        ),
                        onConfirm = WriteTikByDukptTDESReference(this)
                    )
                }

                // Three choices, read by encryptByDukptTDES as key type, operation mode and KSN
                // mode at indices 0, 1 and 2.
                SecurityFunctionItemEnum.ENCRYPT_BY_DUKPT_TDES -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_used_dukpt_key_type),
                            getString(R.string.text_select_operation_mode),
                            getString(R.string.text_select_ksn_mode)
                        ),
                        choiceItems = listOf(
                            R.array.dukpt_key_type,
                            R.array.operation_mode,
                            R.array.ksn_mode
                        ),
                        onConfirm = EncryptByDukptTDESReference(this)
                    )
                }

                // The same three choices as the plain TDES encrypt, plus a fourth for padding
                // mode, read as positions[3].
                SecurityFunctionItemEnum.ENCRYPT_BY_DUKPT_TDES_WITH_PADDING -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_used_dukpt_key_type),
                            getString(R.string.text_select_operation_mode),
                            getString(R.string.text_select_ksn_mode),
                            getString(R.string.text_select_padding_mode)
                        ),
                        choiceItems = listOf(
                            R.array.dukpt_key_type,
                            R.array.operation_mode,
                            R.array.ksn_mode,
                            R.array.dukpt_padding_mode
                        ),
                        onConfirm = EncryptByDukptTDESWithPaddingReference(this)
                    )
                }

                // Indices for getMacByDukptTDES are operation mode, MAC algorithm, then a
                // TDES-specific KSN mode array whose first three rows the handler maps to 0, 20
                // and 40.
                SecurityFunctionItemEnum.GET_MAC_BY_DUKPT_TDES -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_operation_mode),
                            getString(R.string.text_select_mac_algorithm),
                            getString(R.string.text_select_ksn_mode)
                        ),
                        choiceItems = listOf(
                            R.array.operation_mode,
                            R.array.dukpt_mac_algorithm_name,
                            R.array.dukpt_tdes_mac_ksn_mode
                        ),
                        onConfirm = MacByDukptTdesReference(this)
                    )
                }

                // The key-bits selector sits in the middle here, so writeTikByDukptAES reads the
                // KCV mode from positions[2], not positions[1] as the TDES variant does.
                SecurityFunctionItemEnum.WRITE_TIK_BY_DUKPT_AES -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_tlk_mode),
                            getString(R.string.text_select_dukpt_aes_key_bits),
                            getString(R.string.text_select_kcv_mode)
                        ),
                        choiceItems = listOf(
                            R.array.tlk_mode,
                            R.array.dukpt_aes_key_bit,
                            R.array.kcv_mode
                        ),
                        onConfirm = WriteTikByDukptAesReference(this)
                    )
                }

                // Four choices in the order key bits, key usage, operation mode and KSN mode, read
                // as positions[0] to positions[3].
                SecurityFunctionItemEnum.ENCRYPT_BY_DUKPT_AES -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_dukpt_aes_key_bits),
                            getString(R.string.text_select_dukpt_aes_key_usage),
                            getString(R.string.text_select_operation_mode),
                            getString(R.string.text_select_ksn_mode)
                        ),
                        choiceItems = listOf(
                            R.array.dukpt_aes_key_bit,
                            R.array.dukpt_aes_key_usage,
                            R.array.operation_mode,
                            R.array.ksn_mode
                        ),
                        onConfirm = EncryptByDukptAesReference(this)
                    )
                }

                // The same four choices as the plain AES encrypt, followed by the padding mode at
                // positions[4].
                SecurityFunctionItemEnum.ENCRYPT_BY_DUKPT_AES_WITH_PADDING -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_dukpt_aes_key_bits),
                            getString(R.string.text_select_dukpt_aes_key_usage),
                            getString(R.string.text_select_operation_mode),
                            getString(R.string.text_select_ksn_mode),
                            getString(R.string.text_select_padding_mode)
                        ),
                        choiceItems = listOf(
                            R.array.dukpt_aes_key_bit,
                            R.array.dukpt_aes_key_usage,
                            R.array.operation_mode,
                            R.array.ksn_mode,
                            R.array.dukpt_padding_mode
                        ),
                        onConfirm = EncryptByDukptAesWithPaddingReference(this)
                    )
                }

                // Key bits, key usage type, MAC algorithm and KSN mode at indices 0 to 3;
                // getMacByDukptAES packs several of them into combined integers.
                SecurityFunctionItemEnum.GET_MAC_BY_DUKPT_AES -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_dukpt_aes_key_bits),
                            getString(R.string.text_dukpt_aes_key_usage_type),
                            getString(R.string.text_select_mac_algorithm),
                            getString(R.string.text_select_ksn_mode)
                        ),
                        choiceItems = listOf(
                            R.array.dukpt_aes_key_bit,
                            R.array.dukpt_aes_mac_key_usage_type_name,
                            R.array.dukpt_mac_algorithm_name,
                            R.array.ksn_mode
                        ),
                        onConfirm = MacByDukptAesReference(this)
                    )
                }

                // Shows the same four selectors as GET_MAC_BY_DUKPT_AES, but getMacByDukptAESExt
                // passes the values as separate arguments instead of OR-ing them together.
                SecurityFunctionItemEnum.GET_MAC_BY_DUKPT_AES_EXT -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_dukpt_aes_key_bits),
                            getString(R.string.text_dukpt_aes_key_usage_type),
                            getString(R.string.text_select_mac_algorithm),
                            getString(R.string.text_select_ksn_mode)
                        ),
                        choiceItems = listOf(
                            R.array.dukpt_aes_key_bit,
                            R.array.dukpt_aes_mac_key_usage_type_name,
                            R.array.dukpt_mac_algorithm_name,
                            R.array.ksn_mode
                        ),
                        onConfirm = GetMacByDukptAESExtReference(this)
                    )
                }

                // The single position picks the AES key size, which getKsnByDukptAES turns into
                // algorithm 6, 7 or 8.
                SecurityFunctionItemEnum.GET_KSN_BY_DUKPT_AES -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dukpt_aes_key_bits),
                        resourceArrayId = R.array.dukpt_aes_key_bit,
                        confirmFunction = GetKsnByDukptAESReference(this)
                    )
                }

                // Same key-size picker as the KSN read; the chosen size selects which algorithm
                // number is sent to increaseKsn.
                SecurityFunctionItemEnum.INCREASE_KSN_BY_DUKPT_AES -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dukpt_aes_key_bits),
                        resourceArrayId = R.array.dukpt_aes_key_bit,
                        confirmFunction = IncreaseKsnByDukptAESReference(this)
                    )
                }

                // Same key-size picker; getKcvByDukptAES pairs the resulting algorithm number with
                // a fixed 7.
                SecurityFunctionItemEnum.GET_KCV_BY_DUKPT_AES -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dukpt_aes_key_bits),
                        resourceArrayId = R.array.dukpt_aes_key_bit,
                        confirmFunction = GetKcvByDukptAESReference(this)
                    )
                }

                // Five choices read by writeTargetKeyByMKSK: source key type, target key type,
                // encryption algorithm (which sets the key length), KCV mode and KCV digit count.
                SecurityFunctionItemEnum.WRITE_TARGET_KEY_BY_MK_SK -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_source_key_type),
                            getString(R.string.text_select_key_type),
                            getString(R.string.text_select_encrypt_algorithm),
                            getString(R.string.text_select_kcv_mode),
                            getString(R.string.text_select_kcv_digit)
                        ),
                        choiceItems = listOf(
                            R.array.tdes_source_key_type_name,
                            R.array.tdes_target_key_type_name,
                            R.array.encryption_algorithm,
                            R.array.kcv_mode,
                            R.array.kcv_digit
                        ),
                        onConfirm = WriteTargetKeyByMKSKReference(this)
                    )
                }

                // Choosing algorithm row 2 makes encryptByMKSK route to viewModel.encryptBySM4
                // instead of viewModel.encryptByMKSK.
                SecurityFunctionItemEnum.ENCRYPT_BY_MK_SK -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_encrypt_algorithm),
                            getString(R.string.text_select_operation_mode)
                        ),
                        choiceItems = listOf(
                            R.array.encryption_algorithm,
                            R.array.operation_mode
                        ),
                        onConfirm = EncryptByMKSKReference(this)
                    )
                }

                // The algorithm row also sets the IV length in getMacByMKSK: 8 bytes for row 0 and
                // 16 bytes for rows 1 and 2.
                SecurityFunctionItemEnum.GET_MAC_BY_MK_SK -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_encrypt_algorithm),
                            getString(R.string.text_select_mac_algorithm)
                        ),
                        choiceItems = listOf(
                            R.array.encryption_algorithm,
                            R.array.mksk_mac_algorithm_name
                        ),
                        onConfirm = GetMacByMKSKReference(this)
                    )
                }

                // Algorithm comes first and key type second, the reverse of the MK/SK write
                // dialog; getKcvByMKSK reads them in this order.
                SecurityFunctionItemEnum.GET_KCV_BY_MK_SK -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_encrypt_algorithm),
                            getString(R.string.text_select_key_type)
                        ),
                        choiceItems = listOf(
                            R.array.encryption_algorithm,
                            R.array.tdes_target_key_type_name
                        ),
                        onConfirm = GetKcvByMKSKReference(this)
                    )
                }

                // Source key type, target key type and algorithm, read by writeTargetKeyByTR31 as
                // positions[0], positions[1] and positions[2].
                SecurityFunctionItemEnum.WRITE_TARGET_KEY_BY_TR31 -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_source_key_type),
                            getString(R.string.text_select_key_type),
                            getString(R.string.text_select_encrypt_algorithm)
                        ),
                        choiceItems = listOf(
                            R.array.tr31_source_key_type_name,
                            R.array.tr31_target_key_type_name,
                            R.array.tr31_encryption_algorithm_name
                        ),
                        onConfirm = WriteTargetKeyByTR31Reference(this)
                    )
                }

                // Algorithm first, then key type; from these getKcvByTR31 rebuilds the group and
                // index that the TR31 write chose for the same pair.
                SecurityFunctionItemEnum.GET_KCV_BY_TR31 -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_encrypt_algorithm),
                            getString(R.string.text_select_key_type)
                        ),
                        choiceItems = listOf(
                            R.array.tr31_encryption_algorithm_name,
                            R.array.tr31_target_key_type_name
                        ),
                        onConfirm = GetKcvByTR31Reference(this)
                    )
                }

                // Row 1 writes key type 4 with its own modulus and exponent; every other row
                // writes key type 3.
                SecurityFunctionItemEnum.WRITE_RSA_KEY -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_rsa_key_type),
                        resourceArrayId = R.array.rsa_key_type,
                        confirmFunction = WriteRsaKeyReference(this)
                    )
                }

                // Row 0 reads key type 3 and row 1 reads type 4; anything else falls back to 3.
                SecurityFunctionItemEnum.READ_RSA_KEY -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_rsa_key_type),
                        resourceArrayId = R.array.rsa_key_type,
                        confirmFunction = ReadRsaKeyReference(this)
                    )
                }

                // Same key-type picker as READ_RSA_KEY, but the view model receives a Bundle
                // instead of byte buffers.
                SecurityFunctionItemEnum.READ_RSA_WITH_BUNDLE -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_rsa_key_type),
                        resourceArrayId = R.array.rsa_key_type,
                        confirmFunction = ReadRsaKeyWithBundleReference(this)
                    )
                }

                // Only the RSA mode is asked for; encryptAndDecryptByRsa always passes key type 3.
                SecurityFunctionItemEnum.ENCRYPT_AND_DECRYPT_BY_RSA -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_rsa_mode),
                        resourceArrayId = R.array.rsa_mode_type,
                        confirmFunction = EncryptAndDecryptByRsaReference(this)
                    )
                }

                // Key type then mode. The fixed input goes to calcRsaEncrypt, and this route
                // leaves RSA_ENCRYPT_DATA to the rsaResult collector.
                SecurityFunctionItemEnum.ENCRYPT_BY_RSA -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_rsa_key_type),
                            getString(R.string.text_select_rsa_mode)
                        ),
                        choiceItems = listOf(
                            R.array.rsa_key_type,
                            R.array.rsa_mode_type
                        ),
                        onConfirm = EncryptByRsaReference(this)
                    )
                }

                // Decrypts the contents of RSA_ENCRYPT_DATA rather than a fixed buffer, so its
                // input is whatever the rsaResult collector last stored.
                SecurityFunctionItemEnum.DECRYPT_BY_RSA -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        activity = this,
                        item = item,
                        title = getString(R.string.text_select_dialog_title),
                        choiceTitles = listOf(
                            getString(R.string.text_select_rsa_key_type),
                            getString(R.string.text_select_rsa_mode)
                        ),
                        choiceItems = listOf(
                            R.array.rsa_key_type,
                            R.array.rsa_mode_type
                        ),
                        onConfirm = DecryptByRsaReference(this)
                    )
                }
            }
        }

        // Hands the whole result object to DialogUtil.showResultToast; the activity does no
        // formatting of its own.
        viewModel.toastResult.observe(this) { result ->
            DialogUtil.showResultToast(
                activity = this,
                result = result
            )
        }

        // A null dialogMessage is shown as an empty dialog body rather than being skipped.
        viewModel.dialogResult.observe(this) { result ->
            DialogUtil.showResultDialog(
                activity = this,
                resultString = result.dialogMessage ?: ""
            )
        }

        // Collects the flow in a coroutine tied to lifecycleScope, so collection stops when the
        // activity is destroyed. Each non-empty emitted value overwrites the companion RSA_ENCRYPT_DATA,
        // which is the only place decryptByRsa takes its input from.
        lifecycleScope.launch {
            // 保存RSA加密结果，供RSA解密使用
            viewModel.rsaResult.collect(RsaEncryptDataCollector)
        }
    }

    /**
     * PED擦除按密钥类型的设置
     */
    internal fun eraseKeyByType(item: Function.FunctionItem, position: Int) {
        // The position is the row from erase_encryption_mechanism. Row 0 opens a
        // key-type-plus-algorithm dialog, row 1 a DUKPT type list and row 2 an RSA key type list,
        // and each finally calls pedEraseKeyByType with a pair of integers. Any other position
        // matches no branch, and nothing happens.
        when (position) {
            0 -> {
                // selectedPositions[0] is the key type and selectedPositions[1] the algorithm, in
                // the order of the titles given here.
                DialogUtil.showMultiChoiceDialog(
                    activity = this,
                    title = getString(R.string.text_select_dialog_title),
                    choiceTitles = listOf(
                        getString(R.string.text_select_key_type),
                        getString(R.string.text_select_encrypt_algorithm)
                    ),
                    choiceItems = listOf(
                        R.array.tdes_target_key_type_name,
                        R.array.encryption_algorithm
                    ),
                    onConfirm = { selectedPositions ->
                        val keyLen = when (selectedPositions[1]) {
                            // Algorithm row 1 gives 16 and row 2 gives 32; row 0 or anything else
                            // gives 0. keyLen only steers the second number of the pair built
                            // below.
                            1 -> 16
                            2 -> 32
                            else -> 0
                        }
                        val (keyType1, keyType2) = when (selectedPositions[0]) {
                            // Key-type row 0 always gives Pair(1, 1), whatever the algorithm. Rows
                            // 1 to 6 give first numbers 2, 3, 4, 5, 6 and 9. Their second numbers
                            // start from a base of 11 to 16 and grow by 6 when keyLen is 16 and by
                            // 12 otherwise. For example, key-type row 2 with algorithm row 1 gives
                            // keyLen 16 and Pair(3, 18).
                            0 -> Pair(1, 1)
                            1 -> {
                                val keyType = when (keyLen) {
                                    0 -> 11
                                    16 -> 17
                                    else -> 23
                                }
                                Pair(2, keyType)
                            }

                            2 -> {
                                val keyType = when (keyLen) {
                                    0 -> 12
                                    16 -> 18
                                    else -> 24
                                }
                                Pair(3, keyType)
                            }

                            3 -> {
                                val keyType = when (keyLen) {
                                    0 -> 13
                                    16 -> 19
                                    else -> 25
                                }
                                Pair(4, keyType)
                            }

                            4 -> {
                                val keyType = when (keyLen) {
                                    0 -> 14
                                    16 -> 20
                                    else -> 26
                                }
                                Pair(5, keyType)
                            }

                            5 -> {
                                val keyType = when (keyLen) {
                                    0 -> 15
                                    16 -> 21
                                    else -> 27
                                }
                                Pair(6, keyType)
                            }

                            6 -> {
                                val keyType = when (keyLen) {
                                    0 -> 16
                                    16 -> 22
                                    else -> 28
                                }
                                // Row 6 uses 9 as the first number instead of continuing at 7,
                                // while its second number still follows the 16, 22, 28 pattern.
                                Pair(9, keyType)
                            }

                            else -> {
                                // A key-type row outside 0 to 6 shows a failure toast with code -1
                                // and skips the erase call.
                                DialogUtil.showResultToast(
                                    activity = this,
                                    functionName = getString(R.string.btn_text_erase_key_by_type_summary),
                                    resultCode = -1,
                                    errorMsg = "please select keyType or keyIndex"
                                )
                                // The labelled return exits only the onConfirm lambda, so the
                                // pedEraseKeyByType call at its end is not reached.
                                return@showMultiChoiceDialog
                            }
                        }
                        viewModel.pedEraseKeyByType(item, keyType1, keyType2)
                    }
                )
            }

            // DUKPT erase: the first number is always 7, and rows 0 to 3 give second numbers 5 to
            // 8.
            1 -> {
                DialogUtil.showSingleChoiceDialog(
                    activity = this,
                    title = getString(R.string.text_select_encryption_mechanism),
                    resourceArrayId = R.array.erase_dukpt_type,
                    confirmFunction = { selectedPosition ->
                        val (keyType1, keyType2) = when (selectedPosition) {
                            0 -> Pair(7, 5)
                            1 -> Pair(7, 6)
                            2 -> Pair(7, 7)
                            3 -> Pair(7, 8)
                            else -> {
                                // A row past 3 gets the same failure toast, and no erase call is
                                // made.
                                DialogUtil.showResultToast(
                                    activity = this,
                                    functionName = getString(R.string.btn_text_erase_key_by_type_summary),
                                    resultCode = -1,
                                    errorMsg = "please select keyType or keyIndex"
                                )
                                return@showSingleChoiceDialog
                            }
                        }
                        viewModel.pedEraseKeyByType(item, keyType1, keyType2)
                    }
                )
            }

            // RSA erase: the first number is 10, and RSA key row 0 or 1 gives 3 or 4. These are
            // the same key-type numbers writeRsaKey and readRsaKey use for those rows.
            2 -> {
                DialogUtil.showSingleChoiceDialog(
                    activity = this,
                    title = getString(R.string.text_select_rsa_key_type),
                    resourceArrayId = R.array.rsa_key_type,
                    confirmFunction = { selectedPosition ->
                        val (keyType1, keyType2) = when (selectedPosition) {
                            0 -> Pair(10, 3)
                            1 -> Pair(10, 4)
                            else -> {
                                // Rows beyond 1 get the failure toast and no erase call.
                                DialogUtil.showResultToast(
                                    activity = this,
                                    functionName = getString(R.string.btn_text_erase_key_by_type_summary),
                                    resultCode = -1,
                                    errorMsg = "please select keyType or keyIndex"
                                )
                                return@showSingleChoiceDialog
                            }
                        }
                        viewModel.pedEraseKeyByType(item, keyType1, keyType2)
                    }
                )
            }
        }
    }

    /**
     * TDES写入TIK的设置
     */
    internal fun writeTikByDukptTDES(item: Function.FunctionItem, position: List<Int>) {
        // position[0] is the TLK mode row: 0 and 1 pass through unchanged, and any other row falls
        // back to 0.
        val writeMode = if (position[0] == 0) {
            0
        } else if (position[0] == 1) {
            1
        } else {
            0
        }
        // KCV mode rows 0 to 3 map to the same numbers; anything else becomes 0.
        val kcvMode = when (position[1]) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
        // A KCV buffer is sent only when kcvMode is not 0; with mode 0 the call receives null. The
        // same fixed hex KCV is used for modes 1, 2 and 3.
        val kcv =
            if (kcvMode == 0) null else HexUtil.parseHex(
                "B2BF4A3FC1D3C12D"
            )

        // The fixed 5 and the fixed hex key and KSN strings are constant inputs; only writeMode,
        // kcvMode and kcv depend on the dialog.
        viewModel.writeTikByDukptTDES(
            item,
            writeMode,
            5,
            HexUtil.parseHex("F0000000000000000000000000000001"),
            HexUtil.parseHex("10000000000000000001"),
            kcvMode,
            kcv
        )
    }

    /**
     * TDES使用DUKPT做加密的设置
     */
    internal fun encryptByDukptTDES(item: Function.FunctionItem, position: List<Int>) {
        // Key-type rows 0 to 3 pass through, but an unknown row defaults to 1 rather than 0,
        // unlike the other mappings in this method.
        val dukptKeyType = when (position[0]) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 1
        }
        // Operation row 0 maps to 0 and row 1 maps to 2; the value 1 is never produced here.
        val decryptMode = when (position[1]) {
            0 -> 0
            1 -> 2
            else -> 0
        }
        // KSN mode row 1 maps to 64; every other row gives 0.
        val outputKsnMode = when (position[2]) {
            0 -> 0
            1 -> 64
            else -> 0
        }
        // CLEAN_DATA_BYTE_24 is parsed into the buffer passed as keyBuffer, and inDataBuffer is
        // sized from it, so the two are always the same length.
        val keyBuffer = HexUtil.parseHex(CLEAN_DATA_BYTE_24)
        // initKsn (8 bytes) and outDataBuffer (10 bytes) are new zero-filled arrays on every call,
        // with sizes that do not depend on the choices.
        val initKsn = ByteArray(8)
        val inDataBuffer = ByteArray(keyBuffer.size)
        val outDataBuffer = ByteArray(10)
        // The fixed 5 and 1 sit around the dialog-derived key type, so this positional argument
        // order must match the view-model signature exactly.
        viewModel.encryptByDukptTDES(
            item,
            5,
            dukptKeyType,
            1,
            decryptMode,
            outputKsnMode,
            keyBuffer,
            initKsn,
            inDataBuffer,
            outDataBuffer
        )
    }

    /**
     * TDES使用DUKPT做带填充的加密
     */
    internal fun encryptByDukptTDESWithPadding(item: Function.FunctionItem, position: List<Int>) {
        // Same key-type, operation and KSN mappings as encryptByDukptTDES, including the default
        // of 1 for an unknown key type.
        val dukptKeyType = when (position[0]) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 1
        }
        val decryptMode = when (position[1]) {
            0 -> 0
            1 -> 2
            else -> 0
        }
        val outputKsnMode = when (position[2]) {
            0 -> 0
            1 -> 64
            else -> 0
        }
        // The short padding-mode string is parsed into the buffer passed in the outDataBuffer
        // slot. The other three buffers are new zero-filled arrays of 8, 8 and 10 bytes.
        val outDataBuffer = HexUtil.parseHex(DUKPT_PADDING_MODE_CLEAN_DATA)
        val keyBuffer = ByteArray(8)
        val pingBuffer = ByteArray(8)
        val paddingParaBuffer = ByteArray(10)
        // Padding rows 0 to 3 pass through; others become 0.
        val paddingType = when (position[3]) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
        // Uses the same fixed 5 and 1 as the unpadded TDES encrypt, with paddingType appended as
        // the last argument.
        viewModel.encryptByDukptTDESWithPadding(
            item,
            5,
            dukptKeyType,
            1,
            decryptMode,
            outputKsnMode,
            outDataBuffer,
            keyBuffer,
            pingBuffer,
            paddingParaBuffer,
            paddingType
        )
    }

    /**
     * TDES使用DUKPT做Mac的计算
     */
    internal fun getMacByDukptTDES(item: Function.FunctionItem, position: List<Int>) {
        // Operation row 0 maps to 0 and row 1 to 2, mirroring decryptMode in the encrypt builders;
        // anything else is 0.
        val dukptKeyType = if (position[0] == 0) {
            0
        } else if (position[0] == 1) {
            2
        } else {
            0
        }
        // MAC algorithm rows 0 to 2 pass through; others become 0.
        val algorithm = when (position[1]) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
        // KSN rows 1 and 2 give 20 and 40, a different value set from the 0/64 KSN mode used by
        // the other builders.
        val macModel = when (position[2]) {
            0 -> 0
            1 -> 20
            2 -> 40
            else -> 0
        }
        // The data argument is a fixed hex buffer shared with the other MAC builders. ivData is a
        // new zero-filled 10-byte array and initKsn an 8-byte one.
        val outDataBuffer =
            HexUtil.parseHex("B02310D37A8A9D7952C1C1D5F8F73D61C1D0F8FB4958670DBA40AB1F3752EF0D")
        val initKsn = ByteArray(8)
        val ivData = ByteArray(10)
        // After the fixed 5, the order is key type, macModel, then algorithm; macModel comes
        // before algorithm here, while the AES MAC builder folds the two into one value.
        viewModel.getMacByDukptTDES(
            item,
            5,
            dukptKeyType,
            macModel,
            algorithm,
            outDataBuffer,
            null,
            initKsn,
            ivData
        )
    }

    /**
     * AES写入TIK的设置
     */
    internal fun writeTikByDukptAES(item: Function.FunctionItem, position: List<Int>) {
        // Same TLK mode mapping as the TDES TIK write: rows 0 and 1 pass through, others give 0.
        val writeMode = if (position[0] == 0) {
            0
        } else if (position[0] == 1) {
            1
        } else {
            0
        }
        // The KCV mode comes from position[2], because this dialog puts the key-bits selector at
        // index 1.
        val kcvMode = when (position[2]) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
        // Starting values used by key-bits row 0: kcv stays an 8-byte zero-filled array unless
        // kcvMode is 1, and rows 1 and 2 overwrite ksn and keyBuffer below.
        var kcv = ByteArray(8)
        var ksn = HexUtil.parseHex("F0000000000000000000000000000128")
        var keyBuffer = HexUtil.parseHex("128000000000000000000001")
        // The key-bits row picks algorithm 6, 7 or 8, and rows 1 and 2 also swap in their own KSN
        // and key buffer. kcvMode only decides whether kcv is replaced by that row's fixed value,
        // since both branches of each inner if return the same number. An unknown row gives 6 with
        // the row-0 buffers.
        val algorithm = when (position[1]) {
            0 -> {
                if (kcvMode == 1) {
                    kcv = HexUtil.parseHex("4350A993EB557FB2")
                    6
                } else {
                    6
                }
            }

            1 -> {
                ksn = HexUtil.parseHex("F00000000000000000000000000000000000000000000192")
                keyBuffer = HexUtil.parseHex("192000000000000000000001")
                if (kcvMode == 1) {
                    kcv = HexUtil.parseHex("01818056BDECDAD5")
                    7
                } else {
                    7
                }
            }

            2 -> {
                ksn = HexUtil.parseHex("F000000000000000000000000000000000000000000000000000000000000256")
                keyBuffer = HexUtil.parseHex("256000000000000000000001")
                if (kcvMode == 1) {
                    kcv = HexUtil.parseHex("D7B4351023200597")
                    8
                } else {
                    8
                }
            }

            else -> 6
        }
        // writeMode, algorithm, ksn, keyBuffer, kcvMode and kcv are passed in this order; the
        // key-bits choice reaches the view model only through algorithm and the two buffers.
        viewModel.writeTikByDukptAES(
            item,
            writeMode,
            algorithm,
            ksn,
            keyBuffer,
            kcvMode,
            kcv
        )
    }

    /**
     * AES使用DUKPT做加密的设置
     */
    internal fun encryptByDukptAES(item: Function.FunctionItem, position: List<Int>) {
        // position[0] drives two values in lockstep: row 0 gives algorithm 6 and keyBits 32, row 1
        // gives 7 and 48, and row 2 gives 8 and 64. Any other row falls back to the row-0 pair.
        val dukptAesAlgorithm = when (position[0]) {
            0 -> 6
            1 -> 7
            2 -> 8
            else -> 6
        }
        val keyBits = when (position[0]) {
            0 -> 32
            1 -> 48
            2 -> 64
            else -> 32
        }
        // Key usage rows 0 to 2 pass through; others become 0.
        val keyUsage = when (position[1]) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
        // Same 0/2 operation mapping and 0/64 KSN mapping as the TDES encrypt builders.
        val decryptMode = when (position[2]) {
            0 -> 0
            1 -> 2
            else -> 0
        }
        val outputKsnMode = when (position[3]) {
            0 -> 0
            1 -> 64
            else -> 0
        }
        // CLEAN_DATA_BYTE_16 becomes the key buffer and ksnBuffer is sized from it. initKsn is a
        // zero-filled 16-byte array and outDataBuffer a 12-byte one.
        val keyBuffer = HexUtil.parseHex(CLEAN_DATA_BYTE_16)
        val initKsn = ByteArray(16)
        val ksnBuffer = ByteArray(keyBuffer.size)
        val outDataBuffer = ByteArray(12)
        // keyBits goes as its own argument, followed by a null and a fixed 1 before decryptMode;
        // the MAC builder instead ORs keyBits with key usage.
        viewModel.encryptByDukptAES(
            item,
            dukptAesAlgorithm,
            keyUsage,
            keyBits,
            null,
            1,
            decryptMode,
            outputKsnMode,
            keyBuffer,
            initKsn,
            ksnBuffer,
            outDataBuffer
        )
    }

    /**
     * AES使用DUKPT做带填充的加密
     */
    internal fun encryptByDukptAESWithPadding(item: Function.FunctionItem, position: List<Int>) {
        // Same lockstep mapping as encryptByDukptAES: row 0 gives 6 and 32, row 1 gives 7 and 48,
        // row 2 gives 8 and 64.
        val dukptAesAlgorithm = when (position[0]) {
            0 -> 6
            1 -> 7
            2 -> 8
            else -> 6
        }
        val keyBits = when (position[0]) {
            0 -> 32
            1 -> 48
            2 -> 64
            else -> 32
        }
        val keyUsage = when (position[1]) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
        val decryptMode = when (position[2]) {
            0 -> 0
            1 -> 2
            else -> 0
        }
        val outputKsnMode = when (position[3]) {
            0 -> 0
            1 -> 64
            else -> 0
        }
        // The short padding-mode string fills the buffer passed in the outDataBuffer slot. The
        // other buffers are new zero-filled arrays of 16, 16 and 12 bytes, sized larger than in
        // the TDES padding builder.
        val outDataBuffer = HexUtil.parseHex(DUKPT_PADDING_MODE_CLEAN_DATA)
        val keyBuffer = ByteArray(16)
        val pingBuffer = ByteArray(16)
        val paddingParaBuffer = ByteArray(12)
        // Padding rows 0 to 3 pass through; others become 0.
        val paddingType = when (position[4]) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
        // Same leading arguments as the unpadded AES encrypt, with the padding buffers and
        // paddingType appended.
        viewModel.encryptByDukptAESWithPadding(
            item,
            dukptAesAlgorithm,
            keyUsage,
            keyBits,
            null,
            1,
            decryptMode,
            outputKsnMode,
            outDataBuffer,
            keyBuffer,
            pingBuffer,
            paddingParaBuffer,
            paddingType
        )
    }

    /**
     * AES使用DUKPT做Mac的计算
     */
    internal fun getMacByDukptAES(item: Function.FunctionItem, position: List<Int>) {
        // Same lockstep key-size mapping: algorithm 6, 7 or 8 together with keyBits 32, 48 or 64.
        val dukptAesAlgorithm = when (position[0]) {
            0 -> 6
            1 -> 7
            2 -> 8
            else -> 6
        }
        val keyBits = when (position[0]) {
            0 -> 32
            1 -> 48
            2 -> 64
            else -> 32
        }
        val keyUsage = when (position[1]) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
        // MAC algorithm rows 0 to 2 pass through; it is later OR-ed into macModel.
        val algorithm = when (position[2]) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
        // KSN row 1 gives 64, a single bit that the macModel line combines with the algorithm and
        // 0x80. For example, algorithm 2 with KSN row 1 gives 2 or 64 or 128 = 194, and algorithm
        // 0 with KSN row 0 gives 128.
        val ksnMode = when (position[3]) {
            0 -> 0
            1 -> 64
            else -> 0
        }
        // MAC模式由算法、KSN模式及0x80标志位组合而成
        val macModel = algorithm or ksnMode or 0x80
        // The same fixed hex buffer as the other MAC builders, with a zero-filled 16-byte IV.
        val outDataBuffer =
            HexUtil.parseHex("B02310D37A8A9D7952C1C1D5F8F73D61C1D0F8FB4958670DBA40AB1F3752EF0D")
        val ivData = ByteArray(16)
        // keyBits or keyUsage packs both into one argument. The values 32, 48 and 64 share no bits
        // with usage 0 to 2, so the OR equals their sum; for example, 48 or 1 = 49.
        viewModel.getMacByDukptAES(
            item,
            dukptAesAlgorithm,
            keyBits or keyUsage,
            macModel,
            outDataBuffer,
            ivData
        )
    }

    /**
     * AES使用DUKPT做扩展Mac的计算
     */
    internal fun getMacByDukptAESExt(item: Function.FunctionItem, position: List<Int>) {
        // Same lockstep key-size mapping as the other AES builders.
        val dukptAesAlgorithm = when (position[0]) {
            0 -> 6
            1 -> 7
            2 -> 8
            else -> 6
        }
        val keyBits = when (position[0]) {
            0 -> 32
            1 -> 48
            2 -> 64
            else -> 32
        }
        // Key type rows 0 to 2 pass through; here the value is sent as its own argument rather
        // than OR-ed into keyBits.
        val dukptKeyType = when (position[1]) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
        val algorithm = when (position[2]) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
        // Unlike getMacByDukptAES, macModel here is only the 0/64 KSN value, without the algorithm
        // bits or 0x80; algorithm travels as a separate argument.
        val macModel = when (position[3]) {
            0 -> 0
            1 -> 64
            else -> 0
        }
        // Same fixed hex buffer as the other MAC builders, plus a zero-filled 16-byte IV and a
        // 12-byte ksnBuffer.
        val outDataBuffer =
            HexUtil.parseHex("B02310D37A8A9D7952C1C1D5F8F73D61C1D0F8FB4958670DBA40AB1F3752EF0D")
        val ivData = ByteArray(16)
        val ksnBuffer = ByteArray(12)
        viewModel.getMacByDukptAESExt(
            item,
            dukptAesAlgorithm,
            dukptKeyType,
            keyBits,
            algorithm,
            macModel,
            outDataBuffer,
            ivData,
            ksnBuffer
        )
    }

    /**
     * AES 获取Ksn
     */
    internal fun getKsnByDukptAES(item: Function.FunctionItem, position: Int) {
        // Key-size rows 0 to 2 map to algorithm 6 to 8, the numbering the other AES builders use;
        // unknown rows give 6.
        val algorithm = when (position) {
            0 -> 6
            1 -> 7
            2 -> 8
            else -> 6
        }
        // A new zero-filled 12-byte array is passed as the KSN buffer on each call.
        val ksn = ByteArray(12)
        viewModel.getKsn(
            item,
            algorithm,
            ksn
        )
    }

    /**
     * AES 计数Ksn+1
     */
    internal fun increaseKsnByDukptAES(item: Function.FunctionItem, position: Int) {
        // Same 6/7/8 mapping; the algorithm is the only value increaseKsn receives besides the
        // item.
        val algorithm = when (position) {
            0 -> 6
            1 -> 7
            2 -> 8
            else -> 6
        }
        viewModel.increaseKsn(
            item,
            algorithm
        )
    }

    /**
     * AES 获取KCV
     */
    internal fun getKcvByDukptAES(item: Function.FunctionItem, position: Int) {
        val algorithm = when (position) {
            0 -> 6
            1 -> 7
            2 -> 8
            else -> 6
        }
        // The second argument is the fixed 7 and the third is the AES algorithm number 6 to 8 from
        // the key-size row.
        val type = 7
        viewModel.getKcv(
            item,
            type,
            algorithm
        )
    }

    /**
     * 使用主密钥副密钥写目标密钥的设置
     */
    internal fun writeTargetKeyByMKSK(item: Function.FunctionItem, position: List<Int>) {
        // The algorithm row sets keyLen to 0, 16 or 32. keyLen then picks which of three slot
        // numbers and buffers each key type uses below.
        val keyLen = when (position[2]) {
            0 -> 0
            1 -> 16
            2 -> 32
            else -> 0
        }

        // Source row 0 gives mkType 2 with index 11, 17 or 23 for keyLen 0, 16 or 32. Row 1 gives
        // Pair(1, 1), and any other row gives Pair(0, 0).
        val (mkType, mkIndex) = when (position[0]) {
            0 -> {
                val sourceKeyIndex = when (keyLen) {
                    16 -> 17
                    32 -> 23
                    else -> 11
                }
                Pair(2, sourceKeyIndex)
            }

            1 -> Pair(1, 1)
            else -> Pair(0, 0)
        }

        // KCV mode rows 0 to 3 pass through; others become 0.
        val kcvMode = when (position[3]) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
        // Digit rows 0 to 4 map to 6, 8, 10, 12 and 14, and anything else to 16. The value is used
        // as a character count when trimming a 16-character KCV string.
        val kcvLen = when (position[4]) {
            0 -> 6
            1 -> 8
            2 -> 10
            3 -> 12
            4 -> 14
            else -> 16
        }

        // keyType and destKeyType are vals assigned once in every branch of the when below, so a
        // new branch must assign both or the code will not compile.
        val keyType: Int
        val destKeyType: Int
        // This default buffer survives only in the else branch, since every listed row replaces
        // it. kcvData stays null unless row 2 or row 3 sets it.
        var desKeyBuffer = HexUtil.parseHex("A0000000000000000000000000000003")
        var kcvData: ByteArray? = null
        // Target rows 1 to 6 give keyType 2, 3, 4, 5, 6 and 9. Their destKeyType follows the same
        // 11 to 16, 17 to 22 and 23 to 28 layout by keyLen as eraseKeyByType. Row 0 gives 1 and 1
        // with its own buffer, whatever keyLen is.
        when (position[1]) {
            0 -> {
                desKeyBuffer = HexUtil.parseHex("10000000000000000000000000000001")
                keyType = 1
                destKeyType = 1
            }

            1 -> {
                keyType = 2
                destKeyType = when (keyLen) {
                    16 -> 17
                    32 -> 23
                    else -> 11
                }
                desKeyBuffer = when (keyLen) {
                    16 -> HexUtil.parseHex("B0000000000000000000000000000002")
                    32 -> HexUtil.parseHex("C0000000000000000000000000000002")
                    else -> HexUtil.parseHex("A0000000000000000000000000000002")
                }
            }

            2 -> {
                keyType = 3
                destKeyType = when (keyLen) {
                    16 -> 18
                    32 -> 24
                    else -> 12
                }
                desKeyBuffer = when (keyLen) {
                    16 -> HexUtil.parseHex("B0000000000000000000000000000003")
                    32 -> HexUtil.parseHex("C0000000000000000000000000000003")
                    else -> HexUtil.parseHex("A0000000000000000000000000000003")
                }
                // Row 2 supplies a KCV only when kcvMode is not 0. take keeps the first kcvLen
                // characters of the 16-character string, so kcvLen 6 keeps six hex digits;
                // coerceAtMost(16) caps the count at the string's length.
                if (kcvMode != 0) {
                    val kcv = when (keyLen) {
                        16 -> "5FF25734752947B6"
                        32 -> "D682B041D2D9E223"
                        else -> "50E0591FB67971E8"
                    }
                    kcvData = HexUtil.parseHex(kcv.take(kcvLen.coerceAtMost(16)))
                }
            }

            3 -> {
                keyType = 4
                destKeyType = when (keyLen) {
                    16 -> 19
                    32 -> 25
                    else -> 13
                }
                desKeyBuffer = when (keyLen) {
                    16 -> HexUtil.parseHex("B0000000000000000000000000000004")
                    32 -> HexUtil.parseHex("C0000000000000000000000000000004")
                    else -> HexUtil.parseHex("A0000000000000000000000000000004")
                }
                // Row 3 sets kcvData whatever kcvMode is, and leaves it null when keyLen is 32.
                kcvData = when (keyLen) {
                    16 -> HexUtil.parseHex("6d3125C185E55F1F".take(kcvLen.coerceAtMost(16)))
                    32 -> null
                    else -> HexUtil.parseHex("9F9FCACF0DDE36A2".take(kcvLen.coerceAtMost(16)))
                }
            }

            // Rows 4, 5 and 6 only set key numbers and buffers, so they send no KCV data.
            4 -> {
                keyType = 5
                destKeyType = when (keyLen) {
                    16 -> 20
                    32 -> 26
                    else -> 14
                }
                desKeyBuffer = when (keyLen) {
                    16 -> HexUtil.parseHex("B0000000000000000000000000000005")
                    32 -> HexUtil.parseHex("C0000000000000000000000000000005")
                    else -> HexUtil.parseHex("A0000000000000000000000000000005")
                }
            }

            5 -> {
                keyType = 6
                destKeyType = when (keyLen) {
                    16 -> 21
                    32 -> 27
                    else -> 15
                }
                desKeyBuffer = when (keyLen) {
                    16 -> HexUtil.parseHex("B0000000000000000000000000000006")
                    32 -> HexUtil.parseHex("C0000000000000000000000000000006")
                    else -> HexUtil.parseHex("A0000000000000000000000000000006")
                }
            }

            6 -> {
                keyType = 9
                destKeyType = when (keyLen) {
                    16 -> 22
                    32 -> 28
                    else -> 16
                }
                desKeyBuffer = when (keyLen) {
                    16 -> HexUtil.parseHex("B0000000000000000000000000000009")
                    32 -> HexUtil.parseHex("C0000000000000000000000000000009")
                    else -> HexUtil.parseHex("A0000000000000000000000000000009")
                }
            }

            else -> {
                // An unknown target row keeps the default buffer and uses keyType 3 with
                // destKeyType 12.
                keyType = 3
                destKeyType = 12
            }
        }

        // kcvData can be null here even when kcvMode is not 0, for every target row other than 2
        // and 3.
        viewModel.writeTargetKeyByMKSK(
            item,
            mkType,
            mkIndex,
            keyLen,
            keyType,
            destKeyType,
            desKeyBuffer,
            kcvMode,
            kcvData
        )
    }

    /**
     * 使用主密钥副密钥对数据加密的设置
     */
    internal fun encryptByMKSK(item: Function.FunctionItem, position: List<Int>) {
        // Algorithm rows 0, 1 and 2 map to 14, 20 and 26; anything else falls back to 14.
        val encAlgo = if (position[0] == 0) {
            14
        } else if (position[0] == 1) {
            20
        } else if (position[0] == 2) {
            26
        } else {
            14
        }
        // Operation row 0 gives 1 and row 1 gives 3; others give 1.
        val encAttr = when (position[1]) {
            0 -> 1
            1 -> 3
            else -> 1
        }
        // CLEAN_DATA_BYTE_32 is parsed as input, and the output array is sized to match it.
        val inOutBuffer =
            HexUtil.parseHex(CLEAN_DATA_BYTE_32)

        val outDataBuffer = ByteArray(inOutBuffer.size)
        // The check uses the raw row, not encAlgo. Row 2 goes to encryptBySM4, and everything else
        // goes to encryptByMKSK, including unknown rows that defaulted to 14.
        if (position[0] == 2) {
            viewModel.encryptBySM4(
                item,
                encAlgo,
                encAttr,
                inOutBuffer,
                outDataBuffer
            )
        } else {
            viewModel.encryptByMKSK(
                item,
                encAlgo,
                encAttr,
                inOutBuffer,
                outDataBuffer
            )
        }
    }

    /**
     * 使用主密钥副密钥做Mac的计算
     */
    internal fun getMacByMKSK(item: Function.FunctionItem, position: List<Int>) {
        // Algorithm rows map to 13, 19 and 25, each one below the encAlgo that encryptByMKSK uses
        // for the same row; unknown rows give 13.
        val dataType = if (position[0] == 0) {
            13
        } else if (position[0] == 1) {
            19
        } else if (position[0] == 2) {
            25
        } else {
            13
        }
        // MAC rows 0 to 3 pass through, row 4 jumps to 7, and anything else is 0.
        val macAlgo = when (position[1]) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 7
            else -> 0
        }
        val outDataBuffer =
            HexUtil.parseHex("B02310D37A8A9D7952C1C1D5F8F73D61C1D0F8FB4958670DBA40AB1F3752EF0D")
        // The zero-filled IV is 8 bytes for algorithm row 0 and for unknown rows, and 16 bytes for
        // rows 1 and 2.
        val ivData = if (position[0] == 0) ByteArray(8) else if (position[0] == 1) ByteArray(16)
        else if (position[0] == 2) ByteArray(16) else ByteArray(8)

        // The null sits between macAlgo and the data buffer, and the IV goes last.
        viewModel.getMacByMKSK(
            item,
            dataType,
            macAlgo,
            null,
            outDataBuffer,
            ivData
        )
    }

    /**
     * 使用主密钥副密钥获取KCV的设置
     */
    internal fun getKcvByMKSK(item: Function.FunctionItem, position: List<Int>) {
        // Here the algorithm dialog comes first, so position[0] gives keyLen and position[1] the
        // key type.
        val keyLen = when (position[0]) {
            0 -> 0
            1 -> 16
            2 -> 32
            else -> 0
        }
        // Rows 1 to 6 give the same destination numbers that writeTargetKeyByMKSK writes, and row
        // 0 or an unknown row gives 1. For example, position [1, 2] gives keyLen 16 and keyType
        // 18.
        val keyType = when (position[1]) {
            1 -> {
                when (keyLen) {
                    16 -> 17
                    32 -> 23
                    else -> 11
                }
            }

            2 -> {
                when (keyLen) {
                    16 -> 18
                    32 -> 24
                    else -> 12
                }
            }

            3 -> {
                when (keyLen) {
                    16 -> 19
                    32 -> 25
                    else -> 13
                }
            }

            4 -> {
                when (keyLen) {
                    16 -> 20
                    32 -> 26
                    else -> 14
                }
            }

            5 -> {
                when (keyLen) {
                    16 -> 21
                    32 -> 27
                    else -> 15
                }
            }

            6 -> {
                when (keyLen) {
                    16 -> 22
                    32 -> 28
                    else -> 16
                }
            }

            else -> 1
        }
        // This value matches the keyType that writeTargetKeyByMKSK uses for the same row. Rows 1
        // to 6 give 2, 3, 4, 5, 6 and 9, and row 0 or an unknown row gives 1, so position [1, 2]
        // yields 3.
        val algorithm = if (position[1] == 1) {
            2
        } else if (position[1] == 2) {
            3
        } else if (position[1] == 3) {
            4
        } else if (position[1] == 4) {
            5
        } else if (position[1] == 5) {
            6
        } else if (position[1] == 6) {
            9
        } else {
            1
        }
        // Unlike getKcvByDukptAES, the second argument here is the per-row algorithm number and
        // the third the slot number.
        viewModel.getKcv(
            item,
            algorithm,
            keyType
        )
    }

    /**
     * 使用TR31秘钥块写目标密钥的设置
     */
    internal fun writeTargetKeyByTR31(item: Function.FunctionItem, position: List<Int>) {
        // Algorithm rows map keyLen to 0, 16 or 32, which picks the index and string in each
        // branch below.
        val keyLen = when (position[2]) {
            0 -> 0
            1 -> 16
            2 -> 32
            else -> 0
        }
        // The test runs the other way from the MK/SK builder. Source row 0 picks mkType 2 with
        // index 30, 35 or 40 by keyLen, and every other row gives Pair(1, 1).
        val (mkType, mkIndex) = if (position[0] != 0) {
            Pair(1, 1)
        } else {
            val sourceKeyIndex = when (keyLen) {
                16 -> 35
                32 -> 40
                else -> 30
            }
            Pair(2, sourceKeyIndex)
        }

        // All three are vals assigned in every branch below, so a new row must assign keyGroup,
        // keyIndex and kbpk.
        val keyGroup: Int
        val keyIndex: Int
        val kbpk: String
        // Target rows 0 to 4 use keyGroup 2 to 6, with keyIndex 30 to 34, 35 to 39 or 40 to 44 for
        // keyLen 0, 16 or 32. Each kbpk is a fixed string passed through unchanged.
        when (position[1]) {
            0 -> {
                keyGroup = 2
                keyIndex = when (keyLen) {
                    16 -> 35
                    32 -> 40
                    else -> 30
                }
                kbpk = when (keyLen) {
                    16 -> "D0112K0AB00E00001419327855E2CF2B40A34C627B0D3422402210D9A1F46A4249BEDEE87849264EB7FC7B6CFA8AEC384DA2FDDA0E8706CE"
                    32 -> ""
                    else -> "B0080K0TB00E00009458768C9992839EA81A6498211A73EC8F74A5729EBC2215AEEA1C43CA33BE1E"
                }
            }

            1 -> {
                keyGroup = 3
                keyIndex = when (keyLen) {
                    16 -> 36
                    32 -> 41
                    else -> 31
                }
                kbpk = when (keyLen) {
                    16 -> "D0112K0AB00E0000EA7DCD4A4DB460D8BB9939830AFCE5AD11DA19090B169E8C8844CC668ACFDC428CD0B6778ACFBF58679A68160F086D33"
                    32 -> ""
                    else -> "B0080K0TB00E00006C66E97B062162AC47A89677611DF31DE915AEACD4F33D459EF1BCA85C7EE446"
                }
            }

            2 -> {
                keyGroup = 4
                keyIndex = when (keyLen) {
                    16 -> 37
                    32 -> 42
                    else -> 32
                }
                kbpk = when (keyLen) {
                    16 -> "D0112K0AB00E000024A9A947F290664F3BBB59D84AFD57790F90B99BD8CFD10C6165E78108D8C4E648EF6C9318D63E54CD43C3FE7279E903"
                    32 -> ""
                    else -> "B0080K0TB00E0000264E10AF002B01DA5086497CE9E9DC271BC814FB4B093FA9E1242B2EEF10933D"
                }
            }

            3 -> {
                keyGroup = 5
                keyIndex = when (keyLen) {
                    16 -> 38
                    32 -> 43
                    else -> 33
                }
                kbpk = when (keyLen) {
                    16 -> "D0112K0AB00E000017C64A51D650FFB721F9CE8635C690D2529AEDF25795CA40C756FBEB9462F84FA48029D8DDF45A1A19C76286752CC32A"
                    32 -> ""
                    else -> "B0080K0TB00E000032B06986A63B83D8D7C20BE1A0BB7653A8140ED6228562AF2DC329245A0E5935"
                }
            }

            4 -> {
                keyGroup = 6
                keyIndex = when (keyLen) {
                    16 -> 39
                    32 -> 44
                    else -> 34
                }
                kbpk = when (keyLen) {
                    16 -> "D0112K0AB00E000014927B3DF815928FB0FA6499A3DF0BD8B594F54672A6A90D74628E6707BA1D7A6603A2670C01E88EF811372377F86E98"
                    32 -> ""
                    else -> "B0080K0TB00E0000D939B33BC8CF2F138545BE5AE8F45A170BBC78C6858D43047F8629D1D2F7872E"
                }
            }

            // Row 5 uses keyGroup 7 and breaks the index pattern: keyIndex is 10 for both 16 and
            // 32, and 9 otherwise.
            5 -> {
                keyGroup = 7
                keyIndex = when (keyLen) {
                    16 -> 10
                    32 -> 10
                    else -> 9
                }
                kbpk = when (keyLen) {
                    16 -> "D0160B1AN00N0200KS1CE00000000000000000000001PB140000000000000000BB574E4002A9E2848F5868F5DB6D95772DD69EB4840C45ED6DF80BC5004A8A7B1D85F9B30D7FFC01B220887134742443"
                    32 -> ""
                    else -> "B0104B1TN0000100KS18D000000000000000000122F8F1170F6F083FC988754CF1B8C1441401668AE9033298C3638C5E1FE24AAA"
                }
            }

            else -> {
                // An unknown target row falls back to the row-0 values for keyLen 0.
                keyGroup = 2
                keyIndex = 30
                kbpk = "B0080K0TB00E00009458768C9992839EA81A6498211A73EC8F74A5729EBC2215AEEA1C43CA33BE1E"
            }
        }

        viewModel.writeTargetKeyByTR31(
            item,
            kbpk,
            mkType,
            mkIndex,
            keyGroup,
            keyIndex,
            keyLen
        )
    }

    /**
     * 使用TR31秘钥块获取KCV的设置
     */
    internal fun getKcvByTR31(item: Function.FunctionItem, position: List<Int>) {
        // keyLen comes from position[0] here, because this dialog puts the algorithm first.
        val keyLen = when (position[0]) {
            0 -> 0
            1 -> 16
            2 -> 32
            else -> 0
        }
        // Target rows 0 to 5 give 2 to 7, the same number that writeTargetKeyByTR31 uses as
        // keyGroup for that row; unknown rows give 1.
        val algorithm = if (position[1] == 0) {
            2
        } else if (position[1] == 1) {
            3
        } else if (position[1] == 2) {
            4
        } else if (position[1] == 3) {
            5
        } else if (position[1] == 4) {
            6
        } else if (position[1] == 5) {
            7
        } else {
            1
        }
        // Repeats the keyIndex choice of the TR31 write. For example, position [1, 3] gives keyLen
        // 16, algorithm 5 and keyType 38, the group and index written for that pair.
        val keyType = when (position[1]) {
            0 -> {
                when (keyLen) {
                    16 -> 35
                    32 -> 40
                    else -> 30
                }
            }

            1 -> {
                when (keyLen) {
                    16 -> 36
                    32 -> 41
                    else -> 31
                }
            }

            2 -> {
                when (keyLen) {
                    16 -> 37
                    32 -> 42
                    else -> 32
                }
            }

            3 -> {
                when (keyLen) {
                    16 -> 38
                    32 -> 43
                    else -> 33
                }
            }

            4 -> {
                when (keyLen) {
                    16 -> 39
                    32 -> 44
                    else -> 34
                }
            }

            5 -> {
                when (keyLen) {
                    16 -> 10
                    32 -> 10
                    else -> 9
                }
            }

            else -> 1
        }
        viewModel.getKcv(
            item,
            algorithm,
            keyType
        )
    }

    /**
     * RSA密钥的设置
     */
    internal fun writeRsaKey(item: Function.FunctionItem, position: Int) {
        // All three are vals assigned in both branches below.
        val keyType: Int
        val modulusBuffer: ByteArray
        val expBuffer: ByteArray
        // Only row 1 selects keyType 4 with a long exponent buffer. Row 0 and any other row write
        // keyType 3 with a three-byte exponent.
        when (position) {
            1 -> {
                keyType = 4
                modulusBuffer = HexUtil.parseHex(
                    "B9A5AC643C2EE64FF56ACBE9757CFA86B1868F7CD1ADA793BD52760134AEC9351EA63B1FDDBA8E266A4764AF2EBD0A129D55F4CD310DD35BFBED4474B183079E4679BAF1062C5ED4E07E213F78589D83D00E4BD818D3CD9C3C1931AFF929DFB85516E15D7D6E5D66F7E69CCB80EE404E37EF7FC80E26E3A358BCD842E79FD647"
                )
                expBuffer = HexUtil.parseHex(
                    "5B88E206AC1BEDC827F807E1ACE1B9FED6A243B666062AF5AFE7EC322D012F49273B0C34EA9534C8A127616FF4EA1580D71DCE2DAC0DA694989344E90AAB5201F37534AC0AB82A7A74BD0CC42DA897702AA254ADE921C90B22F30A64DB0712AE5DD81A0D6679D20D0EA4E15824B44FF4EA6FF32F2196D13D21BC30E97481D23D"
                )
            }

            else -> {
                keyType = 3
                modulusBuffer = HexUtil.parseHex(
                    "95AD7B0FB7678BE9708CB80A2F37E689DDF1DBABED94D22E424E5895EC70B9B51DCD3904AC5671053BC4779CD0CAF97A45B32882F473B75F361FCFB4E86266AE11BC0DEE9A9F60116685D2D0EED40BB7A995204452EC1E94D29B34EE358A5606BF5686737FF6FD22FE54082244BA2C653EFE61BB670B73B57AA33D26E630B90F"
                )
                expBuffer = HexUtil.parseHex("010001")
            }
        }
        viewModel.writeRsaKey(
            item,
            keyType,
            modulusBuffer,
            expBuffer
        )
    }

    /**
     * 获取Rsa密钥的设置
     */
    internal fun readRsaKey(item: Function.FunctionItem, position: Int) {
        // Row 0 gives key type 3 and row 1 gives 4; anything else gives 3.
        val keyType = if (position == 0) {
            3
        } else if (position == 1) {
            4
        } else {
            3
        }
        // Three new zero-filled arrays are passed: 3 bytes for the exponent length, 128 bytes for
        // the modulus and 3 bytes for the exponent. Their sizes are the same whatever key type is
        // chosen.
        val expLen = ByteArray(3)
        val modulusBuffer = ByteArray(128)
        val expBuffer = ByteArray(3)
        viewModel.readRsaKey(
            item,
            keyType,
            expLen,
            modulusBuffer,
            expBuffer
        )
    }

    /**
     * 获取Rsa密钥信息的设置
     */
    internal fun readRsaKeyWithBundle(item: Function.FunctionItem, position: Int) {
        // Same 3/4 key-type mapping as readRsaKey.
        val keyType = if (position == 0) {
            3
        } else if (position == 1) {
            4
        } else {
            3
        }
        // A new empty Bundle is passed on every request.
        val deviceResult = Bundle()
        viewModel.readRsaKeyWithBundle(
            item,
            keyType,
            deviceResult
        )
    }

    /**
     * 使用RSA公/私钥对数据做加/解密的设置
     */
    internal fun encryptAndDecryptByRsa(item: Function.FunctionItem, position: Int) {
        // Mode rows 0 to 2 pass through; anything else is 0.
        val cryptMode = if (position == 0) {
            0
        } else if (position == 1) {
            1
        } else if (position == 2) {
            2
        } else {
            0
        }

        // Uses the fixed key type 3 with CLEAN_DATA_BYTE_16 as input and a zero-filled 2048-byte
        // output buffer.
        val indata = HexUtil.parseHex(CLEAN_DATA_BYTE_16)
        val outdata = ByteArray(2048)
        viewModel.calcRsa(
            item,
            3,
            cryptMode,
            indata,
            outdata
        )
    }

    /**
     * 使用RSA公钥对数据做加密的设置
     */
    internal fun encryptByRsa(item: Function.FunctionItem, position: List<Int>) {
        // Key-type row 0 gives 3 and row 1 gives 4; anything else gives 3.
        val rsaKeyType = if (position[0] == 0) {
            3
        } else if (position[0] == 1) {
            4
        } else {
            3
        }
        // Mode rows 0 to 2 pass through; anything else is 0.
        val cryptMode = if (position[1] == 0) {
            0
        } else if (position[1] == 1) {
            1
        } else if (position[1] == 2) {
            2
        } else {
            0
        }

        // The input is always CLEAN_DATA_BYTE_16, and nothing from this call is stored here; only
        // the rsaResult collector writes RSA_ENCRYPT_DATA.
        val indata = HexUtil.parseHex(CLEAN_DATA_BYTE_16)
        val outdata = ByteArray(2048)
        viewModel.calcRsaEncrypt(
            item,
            rsaKeyType,
            cryptMode,
            indata,
            outdata
        )
    }

    /**
     * 使用RSA私钥对数据做解密的设置
     */
    internal fun decryptByRsa(item: Function.FunctionItem, position: List<Int>) {
        // Same 3/4 key-type mapping as encryptByRsa, so choosing the same rows in both dialogs
        // gives the same key type.
        val rsaKeyType = if (position[0] == 0) {
            3
        } else if (position[0] == 1) {
            4
        } else {
            3
        }
        // Same 0 to 2 mode mapping as encryptByRsa.
        val cryptMode = if (position[1] == 0) {
            0
        } else if (position[1] == 1) {
            1
        } else if (position[1] == 2) {
            2
        } else {
            0
        }
        val outdata = ByteArray(2048)
        // The input is RSA_ENCRYPT_DATA as last set by the rsaResult collector in initObserver,
        // parsed afresh on each call. The decrypt input therefore depends on an earlier rsaResult
        // emission, not on anything chosen in this dialog.
        val indata = HexUtil.parseHex(RSA_ENCRYPT_DATA)
        viewModel.calcRsaDecrypt(
            item,
            rsaKeyType,
            cryptMode,
            indata,
            outdata
        )
    }

}
