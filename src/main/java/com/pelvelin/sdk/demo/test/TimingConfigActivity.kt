/*
 * Shows a list of configuration actions for a payment terminal demo and runs the one the user
 * picks. The actions are PED erase, DUKPT initial key injection, MK/SK and TR-31 key loading with
 * fixed demo data, EMV parameter loading, choosing the PIN encryption mechanism, and viewing the
 * current choice. onCreateView binds a GroupedAdapter built from configItemEnum, and every click
 * goes through onItemClicked. That method either acts at once or opens a DialogUtil choice dialog
 * whose callback receives the chosen positions. Key writers turn positions into numeric arguments
 * on the main thread, run the matching ResultCode call on Dispatchers.IO inside lifecycleScope,
 * then toast a FunctionResult on the main thread. The six selected* strings are set by initData,
 * replaced by configEncryptionMechanism callbacks and read by viewConfig.
 */
package com.pelvelin.sdk.demo.test

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelin.sdk.demo.R
import com.pelvelin.sdk.demo.adapter.GroupedAdapter
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.constant.DeviceConfig
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult
import com.pelvelin.sdk.demo.databinding.ActivityTimingConfigBinding
import com.pelvelin.sdk.demo.enums.ConfigEnum
import com.pelvelin.sdk.demo.util.DialogUtil
import com.tordedex.financial.util.emv.tlv.HexUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 配置操作界面
 */
class TimingConfigActivity : BaseActivity<ActivityTimingConfigBinding>() {

    /**
     * Assigned once in initView. Being lateinit, any use before onCreateView reaches initView
     * throws.
     */
    private lateinit var adapter: GroupedAdapter
    /**
     * Filled by getContentViewBinding. initView reads the RecyclerView through it, so inflation
     * must happen before onCreateView runs.
     */
    private lateinit var configBinding: ActivityTimingConfigBinding

    /**
     * These six strings are the formatted lines viewConfig prints. They stay empty until initData
     * runs and change only when a mechanism dialog is confirmed, so they describe the last
     * confirmed choice rather than reading DeviceConfig live.
     */
    private var selectedEncryptionMechanism: String = ""
    private var selectedEncryptionAlgorithm: String = ""
    private var selectedPinKeyIndex: String = ""
    private var selectedPinFormatMode: String = ""
    private var selectedPinByPass: String = ""
    private var selectedPinpadKeyOrderly: String = ""

    /**
     * Inflates the layout and keeps the same instance in configBinding before returning it, so
     * later code can reach views without casting the base class's binding.
     */
    override fun getContentViewBinding(): ActivityTimingConfigBinding {
        configBinding = ActivityTimingConfigBinding.inflate(layoutInflater)
        return configBinding
    }

    /**
     * initView runs before initData. That order is harmless because initData only fills summary
     * strings and the list does not read them.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        // 设置标题
        val title: String = resources.getString(R.string.activity_config_title)
        setTitle(title)
        initView()
        initData()
    }

    /**
     * ConfigItemEnumProvider runs once, on the first access, which is the GroupedAdapter construction
     * in initView. The same list instance then backs the adapter for the activity's life.
     */
    private val configItemEnum: List<Function> by lazy { ConfigItemEnumProvider() }

    /**
     * Seeds the summary with the same labels that confirming mechanism position 0 would produce.
     * It reads whatever DeviceConfig.pinKeyIndex, pinByPass and isPinpadKeyOrderly hold at that
     * moment. The last two are printed with toString, as true or false, whereas the dialog
     * callbacks print entries from the pinpad string arrays.
     */
    private fun initData() {
        selectedEncryptionMechanism = getString(
            R.string.text_selected_encryption_mechainism,
            "MK/SK_TDES"
        )
        selectedEncryptionAlgorithm = getString(
            R.string.text_selected_encryption_algorithm,
            "TDES"
        )
        selectedPinKeyIndex = getString(
            R.string.text_selected_pin_key_index,
            "TPK_TDES_DATA_INDEX [${DeviceConfig.pinKeyIndex}]"
        )
        // Takes entry 0 of the format-name array, so that resource array must not be empty.
        selectedPinFormatMode = getString(
            R.string.text_selected_pin_format_mode,
            resources.getStringArray(R.array.tpk_tdes_pin_block_format_type_name)[0]
        )
        // The Boolean is formatted through toString, so the summary shows the literal true or
        // false text.
        selectedPinByPass = getString(
            R.string.text_selected_pinbypass_mode,
            DeviceConfig.pinByPass.toString()
        )
        selectedPinpadKeyOrderly = getString(
            R.string.text_selected_pin_key_orderly_mode,
            DeviceConfig.isPinpadKeyOrderly.toString()
        )
    }


    private fun initView() {
        // Each row click hands its Function.FunctionItem to onItemClicked, which decides what to
        // do from item.functionEnum.
        adapter = GroupedAdapter(configItemEnum) { item -> onItemClicked(item) }
        // A vertical LinearLayoutManager is set before the adapter so the list can lay out on
        // first attach.
        configBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        configBinding.recyclerView.adapter = adapter
    }

    /**
     * 根据点击的 FunctionItem 分发点击事件
     */
    fun onItemClicked(item: Function.FunctionItem) {
        // For the key-loading entries, labels and string-array ids are paired by position, one
        // selector per label. The callback receives the item and a list of selected positions in
        // that same order. The write* methods index that list by fixed positions, so reordering
        // labels and ids means changing those indices too.
        when (item.functionEnum) {
            // PED擦除
            ConfigEnum.PED_ERASE -> pedErase(item)

            // 写入TIK由TDES主密钥
            ConfigEnum.LOAD_DUKPT_DES -> {
                // Two selectors here, TLK mode then KCV mode, which writeTikByDukptTDES reads as
                // positions 0 and 1.
                val title: String = getString(R.string.text_select_dialog_title)
                val labels: List<String> = listOf(
                    getString(R.string.text_select_tlk_mode),
                    getString(R.string.text_select_kcv_mode)
                )
                val ids: List<Int> = listOf(
                    R.array.tlk_mode,
                    R.array.kcv_mode
                )
                // The function reference matches the (item, positions) callback shape, so the
                // dialog calls writeTikByDukptTDES directly once the user confirms.
                DialogUtil.showMultiChoiceDialogWithFunctionItem(
                    activity = this,
                    item = item,
                    title = title,
                    choiceTitles = labels,
                    choiceItems = ids,
                    onConfirm = ::writeTikByDukptTDES
                )
            }
            // 写入TIK由AES主密钥
            ConfigEnum.LOAD_DUKPT_AES -> {
                // Three selectors here, in the order TLK mode, key bits, KCV mode.
                // writeTikByDukptAES therefore reads KCV from position 2, not position 1.
                val title: String = getString(R.string.text_select_dialog_title)
                val labels: List<String> = listOf(
                    getString(R.string.text_select_tlk_mode),
                    getString(R.string.text_select_dukpt_aes_key_bits),
                    getString(R.string.text_select_kcv_mode)
                )
                val ids: List<Int> = listOf(
                    R.array.tlk_mode,
                    R.array.dukpt_aes_key_bit,
                    R.array.kcv_mode
                )
                // Confirming calls writeTikByDukptAES with the item and three positions.
                DialogUtil.showMultiChoiceDialogWithFunctionItem(
                    activity = this,
                    item = item,
                    title = title,
                    choiceTitles = labels,
                    choiceItems = ids,
                    onConfirm = ::writeTikByDukptAES
                )
            }
            // MK/SK写入目标密钥
            ConfigEnum.LOAD_MK_SK_KEY -> {
                // Five selectors, read by writeTargetKeyByMKSK as positions 0 through 4: source
                // type, target type, algorithm, KCV mode and KCV length.
                val title: String = getString(R.string.text_select_dialog_title)
                val labels: List<String> = listOf(
                    getString(R.string.text_select_source_key_type),
                    getString(R.string.text_select_key_type),
                    getString(R.string.text_select_encrypt_algorithm),
                    getString(R.string.text_select_kcv_mode),
                    getString(R.string.text_select_kcv_digit)
                )
                val ids: List<Int> = listOf(
                    R.array.tdes_source_key_type_name,
                    R.array.tdes_target_key_type_name,
                    R.array.encryption_algorithm,
                    R.array.kcv_mode,
                    R.array.kcv_digit
                )
                // Confirming calls writeTargetKeyByMKSK with the item and five positions.
                DialogUtil.showMultiChoiceDialogWithFunctionItem(
                    activity = this,
                    item = item,
                    title = title,
                    choiceTitles = labels,
                    choiceItems = ids,
                    onConfirm = ::writeTargetKeyByMKSK
                )
            }
            // TR31写入密钥
            ConfigEnum.LOAD_TR31_KEY -> {
                // Three selectors, read by writeTargetKeyByTR31 as positions 0, 1 and 2: source
                // type, target type and algorithm.
                val title: String = getString(R.string.text_select_dialog_title)
                val labels: List<String> = listOf(
                    getString(R.string.text_select_source_key_type),
                    getString(R.string.text_select_key_type),
                    getString(R.string.text_select_encrypt_algorithm)
                )
                val ids: List<Int> = listOf(
                    R.array.tr31_source_key_type_name,
                    R.array.tr31_target_key_type_name,
                    R.array.tr31_encryption_algorithm_name
                )
                // Confirming calls writeTargetKeyByTR31 with the item and three positions.
                DialogUtil.showMultiChoiceDialogWithFunctionItem(
                    activity = this,
                    item = item,
                    title = title,
                    choiceTitles = labels,
                    choiceItems = ids,
                    onConfirm = ::writeTargetKeyByTR31
                )
            }
            // 加载EMV参数
            ConfigEnum.LOAD_EMV_PARAM -> loadEmvParam(item)

            // 选择加密机制
            ConfigEnum.SELECT_ENCRYPTION_MECHANISM -> {
                val title: String = getString(R.string.text_select_encryption_mechanism)

                // The single-choice dialog passes only the chosen index to
                // configEncryptionMechanism. That method handles indexes 0 to 4 and does nothing
                // for any other value.
                DialogUtil.showSingleChoiceDialog(
                    activity = this,
                    title = title,
                    resourceArrayId = R.array.encryption_mechanism,
                    confirmFunction = ::configEncryptionMechanism
                )
            }
            // 查看当前配置
            ConfigEnum.VIEW_CONFIG -> viewConfig(item)
        }
    }

    /**
     * PED擦除
     */
    private fun pedErase(item: Function.FunctionItem) {
        // The erase runs off the main thread, and the toast is shown back on the main dispatcher.
        // Because lifecycleScope is cancelled when the activity is destroyed, a result that
        // arrives afterwards produces no toast.
        lifecycleScope.launch {
            // withContext suspends until pedEraseResultCode returns, so result always holds that
            // call's code before the toast is built.
            val result = withContext(Dispatchers.IO) {
                pedEraseResultCode()
            }
            // The item is passed along so the toast can name the action. The third argument, the
            // message, is null.
            DialogUtil.showResultToast(
                activity = this@TimingConfigActivity,
                result = FunctionResult(item = item, code = result, null)
            )
        }
    }

    companion object {
        /**
         * Log tag string for this screen.
         */
        private const val TAG = "ConfigActivity"

        private const val FUNCTION_NOT_SUPPORT = -99;

        private const val FUNCTION_SUCCESS = 0;
    }

    /**
     * 写入TIK由 TDES 主密钥
     *
     * 注意：
     * - 密钥使用虚拟的密钥数据作为演示
     */
    fun writeTikByDukptTDES(item: Function.FunctionItem, selectPositions: List<Int>) {
        // 第1个选项：TLK模式
        val tlkModeIndex = when (selectPositions[0]) {
            // Positions 0 and 1 pass through unchanged, and any other position falls back to mode
            // 0. The write call therefore only ever receives 0 or 1.
            0 -> 0
            1 -> 1
            else -> 0
        }

        // 第2个选项：KCV模式
        val kcvModeIndex = when (selectPositions[1]) {
            // KCV positions 0 to 3 pass through, and anything else becomes 0. For example, a
            // position list of [1, 2] gives TLK mode 1 and KCV mode 2.
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
        // KCV mode 0 sends no check value. Every other mode sends the same fixed check value, so
        // modes 1, 2 and 3 differ only in the mode number passed along.
        val kcvData: ByteArray? = when (kcvModeIndex) {
            0 -> null
            else -> HexUtil.parseHex("B2BF4A3FC1D3C12D")
        }

        // Slot 5 is the same pinKeyIndex that configEncryptionMechanism stores for mechanism
        // position 3. PIN entry configured that way therefore uses the key injected here.
        val keyIndex: Int = 5
        // 演示用TIK密钥（仅用于测试）
        val tlkKeyData = HexUtil.parseHex("F0000000000000000000000000000001")
        // 演示用KSN（仅用于测试）
        val ksnData = HexUtil.parseHex("10000000000000000001")


        // All arguments are computed before the launch, so the coroutine captures finished values
        // and touches no activity state until the toast.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Argument order is slot, TLK mode, key, KSN, KCV mode and check value. This
                // matches the order used by the AES variant below.
                writeTikByDukptTDESResultCode(keyIndex, tlkModeIndex, tlkKeyData, ksnData, kcvModeIndex, kcvData)
            }

            DialogUtil.showResultToast(
                activity = this@TimingConfigActivity,
                result = FunctionResult(item = item, code = result, null)
            )
        }
    }

    /**
     * 写入TIK由 AES 主密钥
     *
     * 注意：
     * - 密钥使用虚拟的密钥数据作为演示
     */
    fun writeTikByDukptAES(item: Function.FunctionItem, selectPositions: List<Int>) {
        // 第1个选项：TLK模式
        val tlkModeIndex = when (selectPositions[0]) {
            // Same pass-through rule as the TDES variant: 0 and 1 are kept and anything else
            // becomes 0.
            0 -> 0
            1 -> 1
            else -> 0
        }

        // 第3个选项：KCV模式
        val kcvModeIndex = when (selectPositions[2]) {
            // KCV mode comes from position 2 because the key-bits selector sits at position 1 in
            // this dialog. Positions 0 to 3 are kept and anything else becomes 0.
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }

        // AES演示用TIK密钥和KSN（根据密钥位数不同）
        var kcvData: ByteArray = ByteArray(8)
        // The defaults equal the 128-bit branch. A key-bit position outside 0 to 2 still sends a
        // complete, consistent set: slot 6 with its key and KSN.
        var keyIndex: Int = 6
        var tlkKeyData = HexUtil.parseHex("F0000000000000000000000000000128")
        var ksnData = HexUtil.parseHex("128000000000000000000001")

        // 第2个选项：密钥位数，根据密钥位数选择对应的演示密钥
        when (selectPositions[1]) {
            // Key-bit positions 0, 1 and 2 choose slots 6, 7 and 8. These are the pinKeyIndex
            // values that configEncryptionMechanism stores for the same positions under mechanism
            // 4. The key hex grows from 32 to 48 to 64 digits across the three branches.
            0 -> { // 128位
                keyIndex = 6
                tlkKeyData = HexUtil.parseHex("F0000000000000000000000000000128")
                ksnData = HexUtil.parseHex("128000000000000000000001")
                // The check value is replaced only when KCV mode is 1. Modes 0, 2 and 3 keep the
                // 8-byte array created above, so kcvData is never null here, unlike in the TDES
                // variant.
                if (kcvModeIndex == 1)
                    kcvData = HexUtil.parseHex("4350A993EB557FB2")
            }
            1 -> { // 192位
                // Position 1 selects slot 7 with a 48-digit key and its own KSN.
                keyIndex = 7
                tlkKeyData = HexUtil.parseHex("F00000000000000000000000000000000000000000000192")
                ksnData = HexUtil.parseHex("192000000000000000000001")
                if (kcvModeIndex == 1)
                    kcvData = HexUtil.parseHex("01818056BDECDAD5")
            }
            2 -> { // 256位
                // Position 2 selects slot 8 with a 64-digit key and its own KSN.
                keyIndex = 8
                tlkKeyData = HexUtil.parseHex("F000000000000000000000000000000000000000000000000000000000000256")
                ksnData = HexUtil.parseHex("256000000000000000000001")
                if (kcvModeIndex == 1)
                    kcvData = HexUtil.parseHex("D7B4351023200597")
            }
        }

        // The same IO-then-toast pattern as the TDES injection, with the AES result code.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                writeTikByDukptAESResultCode(keyIndex, tlkModeIndex, tlkKeyData, ksnData, kcvModeIndex, kcvData)
            }

            DialogUtil.showResultToast(
                activity = this@TimingConfigActivity,
                result = FunctionResult(item = item, code = result, null)
            )
        }

    }

    /**
     * 以MK/SK方式写入目标密钥，参数由[源密钥类型][目标密钥类型][加密算法][KCV模式][KCV位数]几个选项决定，
     * 密钥使用虚拟的密钥数据作为演示。
     */
    fun writeTargetKeyByMKSK(item: Function.FunctionItem, selectPositions: List<Int>) {

        // 第1个选项：源密钥类型
        val sourceKeyTypeIndex = when (selectPositions[0]) {
            // Position 0 maps to source type 2 and position 1 to source type 1, a reversed order;
            // anything else maps to 0. This value is both passed to the write call and used below
            // to pick the source slot.
            0 -> 2
            1 -> 1
            else -> 0
        }

        // 第3个选项：加密算法
        val algorithmIndex = when (selectPositions[2]) {
            // Algorithm positions 0, 1 and 2 become codes 0, 16 and 32. The slot tables below
            // switch on these codes, not on the raw positions.
            0 -> 0
            1 -> 16
            2 -> 32
            else -> 0
        }
        // 第4个选项：KCV模式
        val kcvModeIndex = when (selectPositions[3]) {
            // KCV mode positions 0 to 3 pass through, and anything else becomes 0. A non-zero mode
            // is what allows a check value for target position 2.
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
        // 第5个选项：KCV位数
        val cvLength = when (selectPositions[4]) {
            // The result counts hex digits, not bytes. Positions 0 to 4 give 6 to 14 digits and
            // anything else gives 16. For example, position 1 gives 8, so the first 8 of the 16
            // hex digits are parsed into a 4-byte check value.
            0 -> 6
            1 -> 8
            2 -> 10
            3 -> 12
            4 -> 14
            else -> 16
        }

        // These defaults survive only when a selector falls outside its handled range. Source slot
        // 0 is used when sourceKeyTypeIndex is 0. The target defaults equal target position 2 with
        // algorithm code 0.
        var sourceKeyIndex = 0
        var mKeyType: Int = 3
        var mKeyIndex: Int = 12
        var mKeyData = HexUtil.parseHex("A0000000000000000000000000000003")
        var mkcvData: ByteArray? = null
        // 根据[源密钥类型]和[加密算法]选择源密钥索引
        when (sourceKeyTypeIndex) {
            // Source type 1 always reads slot 1, which is where target position 0 stores its key.
            // Source type 2 reads slot 11, 17 or 23 for codes 0, 16 and 32, which are the slots
            // target position 1 fills for the same code.
            1 -> {
                sourceKeyIndex = 1
            }
            2 -> {
                sourceKeyIndex = when (algorithmIndex) {
                    16 -> 17
                    32 -> 23
                    else -> 11
                }
            }
        }

        // 根据[目标密钥类型]和[加密算法]选择目标密钥索引、演示密钥数据及KCV
        when (selectPositions[1]) {
            // Target position 0 writes key type 1 into slot 1 with no check value, whatever the
            // algorithm.
            0 -> {
                mKeyType = 1
                mKeyData = HexUtil.parseHex("10000000000000000000000000000001")
                mkcvData = null
                mKeyIndex = 1
            }
            // Target position 1 writes key type 2 into slot 11, 17 or 23 for codes 0, 16 and 32,
            // with no check value. A later load using source type 2 reads from these slots.
            1 -> {
                mKeyType = 2
                when(algorithmIndex){

                    32 -> {
                        mKeyData = HexUtil.parseHex("C0000000000000000000000000000002")
                        mkcvData = null
                        mKeyIndex = 23
                    }

                    0 -> {
                        mKeyData = HexUtil.parseHex("A0000000000000000000000000000002")
                        mkcvData = null
                        mKeyIndex = 11
                    }

                    16 -> {
                        mKeyData = HexUtil.parseHex("B0000000000000000000000000000002")
                        mkcvData = null
                        mKeyIndex = 17
                    }
                }
            }
            // Target position 2 writes key type 3 into slot 12, 18 or 24. These match the
            // pinKeyIndex values that configEncryptionMechanism sets for mechanism positions 0, 1
            // and 2. A check value is attached only when KCV mode is not 0.
            2 -> {
                mKeyType = 3
                when(algorithmIndex){

                    32 -> {
                        mKeyData = HexUtil.parseHex("C0000000000000000000000000000003")
                        mKeyIndex = 24
                        if(kcvModeIndex != 0) {
                            // take keeps the leading cvLength hex digits, and coerceAtMost(16)
                            // never asks for more than the 16 available. For example, cvLength 6
                            // sends the first 3 bytes of this value.
                            mkcvData = HexUtil.parseHex("D682B041D2D9E223".take(cvLength.coerceAtMost(16)))
                        }
                    }

                    0 -> {
                        mKeyData = HexUtil.parseHex("A0000000000000000000000000000003")
                        mKeyIndex = 12
                        if(kcvModeIndex != 0) {
                            mkcvData = HexUtil.parseHex("50E0591FB67971E8".take(cvLength.coerceAtMost(16)))
                        }
                    }

                    16 -> {
                        mKeyData = HexUtil.parseHex("B0000000000000000000000000000003")
                        mKeyIndex = 18
                        if(kcvModeIndex != 0) {
                            mkcvData = HexUtil.parseHex("5FF25734752947B6".take(cvLength.coerceAtMost(16)))
                        }
                    }
                }
            }
            // Target position 3 writes key type 4 into slot 13, 19 or 25 for codes 0, 16 and 32.
            3 -> {
                mKeyType = 4
                when(algorithmIndex){

                    32 -> {
                        mKeyData = HexUtil.parseHex("C0000000000000000000000000000004")
                        mKeyIndex = 25
                    }

                    0 -> {
                        mKeyData = HexUtil.parseHex("A0000000000000000000000000000004")
                        mKeyIndex = 13
                        // The check value is cut to cvLength digits in the same way as in the
                        // type-3 branch.
                        mkcvData = HexUtil.parseHex("9F9FCACF0DDE36A2".take(cvLength.coerceAtMost(16)))
                    }

                    16 -> {
                        mKeyData = HexUtil.parseHex("B0000000000000000000000000000004")
                        mKeyIndex = 19
                        mkcvData = HexUtil.parseHex("6d3125C185E55F1F".take(cvLength.coerceAtMost(16)))
                    }
                }
            }
            // Target position 4 writes key type 5 into slot 14, 20 or 26. mkcvData is reset to
            // null first, so no check value is ever sent for this type.
            4 -> {
                mKeyType = 5
                mkcvData = null
                when(algorithmIndex){

                    32 -> {
                        mKeyData = HexUtil.parseHex("C0000000000000000000000000000005")
                        mKeyIndex = 26
                    }

                    0 -> {
                        mKeyData = HexUtil.parseHex("A0000000000000000000000000000005")
                        mKeyIndex = 14
                    }

                    16 -> {
                        mKeyData = HexUtil.parseHex("B0000000000000000000000000000005")
                        mKeyIndex = 20
                    }
                }
            }
            // Target position 5 writes key type 6 into slot 15, 21 or 27, always without a check
            // value.
            5 -> {
                mKeyType = 6
                mkcvData = null
                when(algorithmIndex){

                    32 -> {
                        mKeyData = HexUtil.parseHex("C0000000000000000000000000000006")
                        mKeyIndex = 27
                    }

                    0 -> {
                        mKeyData = HexUtil.parseHex("A0000000000000000000000000000006")
                        mKeyIndex = 15
                    }

                    16 -> {
                        mKeyData = HexUtil.parseHex("B0000000000000000000000000000006")
                        mKeyIndex = 21
                    }
                }
            }

            // Target position 6 writes key type 9 into slot 16, 22 or 28, always without a check
            // value. algorithmIndex can only be 0, 16 or 32, so each inner when always matches one
            // branch.
            6 -> {
                mKeyType = 9
                mkcvData = null
                when(algorithmIndex){

                    32 -> {
                        mKeyData = HexUtil.parseHex("C0000000000000000000000000000009")
                        mKeyIndex = 28
                    }

                    0 -> {
                        mKeyData = HexUtil.parseHex("A0000000000000000000000000000009")
                        mKeyIndex = 16
                    }

                    16 -> {
                        mKeyData = HexUtil.parseHex("B0000000000000000000000000000009")
                        mKeyIndex = 22
                    }
                }
            }

        }

        // All eight derived values are captured before the launch. The device call runs on IO and
        // its code is toasted on the main thread.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Argument order: source type, source slot, target type, algorithm code, target
                // slot, key, KCV mode, check value.
                writeTargetKeyByMKSKResultCode(sourceKeyTypeIndex, sourceKeyIndex, mKeyType, algorithmIndex, mKeyIndex, mKeyData, kcvModeIndex, mkcvData)
            }
            DialogUtil.showResultToast(
                activity = this@TimingConfigActivity,
                result = FunctionResult(item = item, code = result, null)
            )
        }

    }

    /**
     * 以TR31密钥块写入目标密钥，参数由[源密钥类型][目标密钥类型][加密算法]几个选项决定。
     */

    fun writeTargetKeyByTR31(item: Function.FunctionItem, selectPositions: List<Int>) {

        // 第3个选项：加密算法
        val algorithmIndex = when (selectPositions[2]) {
            // Positions 0, 1 and 2 become algorithm codes 0, 16 and 32, as in the MK/SK loader.
            // Anything else becomes 0.
            0 -> 0
            1 -> 16
            2 -> 32
            else -> 0
        }

        // The defaults apply when a position falls outside the handled branches. They equal target
        // position 0 with code 0 and source type 1 in slot 1.
        var sourceKeyIndex = 1
        var sourceKeyType = 1

        var keyIndex = 30
        var keyType: Int = 2
        // Key blocks are kept as text and passed unchanged to the write call, so any block added
        // here must be in the exact string form that call accepts.
        var tr31KeyBlock: String = "B0080K0TB00E00009458768C9992839EA81A6498211A73EC8F74A5729EBC2215AEEA1C43CA33BE1E"


        //根据[加密算法]和[源密钥类型]的不同，选择[源密钥索引]
        when (selectPositions[0]) {
            // Source position 0 selects type 2 and reads slot 30, 35 or 40 for codes 0, 16 and 32.
            // These are the slots target position 0 fills for the same code.
            0 -> {
                sourceKeyType = 2
                sourceKeyIndex = when (algorithmIndex) {
                    0 -> 30
                    16 -> 35
                    32 -> 40
                    else -> 11
                }
            }
            // Source position 1 selects type 1 and reads slot 1 whatever the algorithm.
            1 -> {
                sourceKeyType = 1
                sourceKeyIndex = 1
            }
        }

        // 根据[目标密钥类型]和[加密算法]选择目标密钥索引及密钥块
        when (selectPositions[1]) {
            // Target positions 0 to 4 map to key types 2 to 6. For code 0 they use slots 30 to 34,
            // for code 16 slots 35 to 39, and for code 32 slots 40 to 44.
            0 -> {
                keyType = 2
                when(algorithmIndex){
                    0 -> {
                        keyIndex = 30
                        tr31KeyBlock = "B0080K0TB00E00009458768C9992839EA81A6498211A73EC8F74A5729EBC2215AEEA1C43CA33BE1E"
                    }
                    // Code 16 uses slot 35 together with a longer key block than the code-0 entry.
                    16 -> {
                        keyIndex = 35
                        tr31KeyBlock = "D0112K0AB00E00001419327855E2CF2B40A34C627B0D3422402210D9A1F46A4249BEDEE87849264EB7FC7B6CFA8AEC384DA2FDDA0E8706CE"
                    }
                    32 -> {
                        keyIndex = 40
                        tr31KeyBlock = ""
                    }
                }
            }

            // Target position 1 maps to key type 3, in slot 31, 36 or 41 depending on the
            // algorithm code.
            1 -> {
                keyType = 3
                when(algorithmIndex){
                    0 -> {
                        keyIndex = 31
                        tr31KeyBlock = "B0080K0TB00E00006C66E97B062162AC47A89677611DF31DE915AEACD4F33D459EF1BCA85C7EE446"
                    }
                    16 -> {
                        keyIndex = 36
                        tr31KeyBlock = "D0112K0AB00E0000EA7DCD4A4DB460D8BB9939830AFCE5AD11DA19090B169E8C8844CC668ACFDC428CD0B6778ACFBF58679A68160F086D33"
                    }
                    32 -> {
                        keyIndex = 41
                        tr31KeyBlock = ""
                    }
                }

            }

            // Target position 2 maps to key type 4, in slot 32, 37 or 42 depending on the
            // algorithm code.
            2 -> {
                keyType = 4
                when(algorithmIndex){
                    0 -> {
                        keyIndex = 32
                        tr31KeyBlock = "B0080K0TB00E0000264E10AF002B01DA5086497CE9E9DC271BC814FB4B093FA9E1242B2EEF10933D"
                    }
                    16 -> {
                        keyIndex = 37
                        tr31KeyBlock = "D0112K0AB00E000024A9A947F290664F3BBB59D84AFD57790F90B99BD8CFD10C6165E78108D8C4E648EF6C9318D63E54CD43C3FE7279E903"
                    }
                    32 -> {
                        keyIndex = 42
                        tr31KeyBlock = ""
                    }
                }

            }
            // Target position 3 maps to key type 5, in slot 33, 38 or 43 depending on the
            // algorithm code.
            3 -> {
                keyType = 5
                when(algorithmIndex){
                    0 -> {
                        keyIndex = 33
                        tr31KeyBlock = "B0080K0TB00E000032B06986A63B83D8D7C20BE1A0BB7653A8140ED6228562AF2DC329245A0E5935"
                    }
                    16 -> {
                        keyIndex = 38
                        tr31KeyBlock = "D0112K0AB00E000017C64A51D650FFB721F9CE8635C690D2529AEDF25795CA40C756FBEB9462F84FA48029D8DDF45A1A19C76286752CC32A"
                    }
                    32 -> {
                        keyIndex = 43
                        tr31KeyBlock = ""
                    }
                }

            }

            // Target position 4 maps to key type 6, in slot 34, 39 or 44 depending on the
            // algorithm code.
            4 -> {
                keyType = 6
                when(algorithmIndex){
                    0 -> {
                        keyIndex = 34
                        tr31KeyBlock = "B0080K0TB00E0000D939B33BC8CF2F138545BE5AE8F45A170BBC78C6858D43047F8629D1D2F7872E"
                    }
                    16 -> {
                        keyIndex = 39
                        tr31KeyBlock = "D0112K0AB00E000014927B3DF815928FB0FA6499A3DF0BD8B594F54672A6A90D74628E6707BA1D7A6603A2670C01E88EF811372377F86E98"
                    }
                    32 -> {
                        keyIndex = 44
                        tr31KeyBlock = ""
                    }
                }

            }

            // Target position 5 maps to key type 7 and leaves the numbered slot ranges: code 0
            // uses slot 9, while codes 16 and 32 both use slot 10.
            5 -> {
                keyType = 7
                when(algorithmIndex){
                    0 -> {
                        keyIndex = 9
                        tr31KeyBlock = "B0104B1TN0000100KS18D000000000000000000122F8F1170F6F083FC988754CF1B8C1441401668AE9033298C3638C5E1FE24AAA"
                    }
                    16 -> {
                        keyIndex = 10
                        tr31KeyBlock = "D0160B1AN00N0200KS1CE00000000000000000000001PB140000000000000000BB574E4002A9E2848F5868F5DB6D95772DD69EB4840C45ED6DF80BC5004A8A7B1D85F9B30D7FFC01B220887134742443"
                    }
                    32 -> {
                        keyIndex = 10
                        tr31KeyBlock = ""
                    }
                }
            }
        }
        // The call receives the block, source type, source slot, target type, target slot and
        // algorithm code. It runs on IO, and its code is toasted on the main thread.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                writeTargetKeyByTR31ResultCode(tr31KeyBlock, sourceKeyType, sourceKeyIndex, keyType, keyIndex, algorithmIndex)
            }
            DialogUtil.showResultToast(
                activity = this@TimingConfigActivity,
                result = FunctionResult(item = item, code = result, null)
            )
        }

    }

    /**
     * Runs each EMV loader synchronously on the thread that delivered the click, in this fixed
     * order, and reports once at the end.
     */
    private fun loadEmvParam(item: Function.FunctionItem) {
        // Collects one entry per failed loader. A failure does not stop the loaders after it, so
        // every step is always attempted.
        val errorTags = mutableListOf<String>()
        loadEmvParamCheck(errorTags, "loadTerminal"){ LoadTerminalParam() }

        loadEmvParamCheck(errorTags, "loadAidList"){ LoadAidListParam() }

        loadEmvParamCheck(errorTags, "loadCapkList"){ LoadCapkListParam() }

        loadEmvParamCheck(errorTags, "loadExceptionFile"){ LoadExceptionFileParam() }

        loadEmvParamCheck(errorTags, "loadRevocationIPK"){ LoadRevocationIpkParam() }

        loadEmvParamCheck(errorTags, "loadVisa"){ LoadVisaParam() }

        loadEmvParamCheck(errorTags, "loadUnionPay"){ LoadUnionPayParam() }

        loadEmvParamCheck(errorTags, "loadMasterCard"){ LoadMasterCardParam() }

        loadEmvParamCheck(errorTags, "loadDiscover"){ LoadDiscoverParam() }

        loadEmvParamCheck(errorTags, "loadAmex"){ LoadAmexParam() }

        loadEmvParamCheck(errorTags, "loadMir"){ LoadMirParam() }

        loadEmvParamCheck(errorTags, "loadJCB"){ LoadJcbParam() }

        loadEmvParamCheck(errorTags, "loadService"){ LoadServiceParam() }

        loadEmvParamCheck(errorTags, "loadPure"){ LoadPureParam() }

        loadEmvParamCheck(errorTags, "loadVisaDRL"){ LoadVisaDrlParam() }

        loadEmvParamCheck(errorTags, "loadAmexDRL"){ LoadAmexDrlParam() }

        // Any failure gives result code -1 with the entries joined by ", " and followed directly
        // by "Failed.". For example, two failures produce "loadAidList failed: 3, loadVisa failed:
        // 5Failed.". No failures gives code 0 with no message.
        if (errorTags.isNotEmpty()) {
            val result = FunctionResult(item = item, code = -1 , errorTags.joinToString(", ") + "Failed.")
            DialogUtil.showResultToast(activity = this, result = result)
        } else {
            val result = FunctionResult(item = item, code = 0, null)
            DialogUtil.showResultToast(activity = this, result = result)

        }
    }

    /**
     * Runs operation immediately and treats any non-zero return, negative or positive, as a
     * failure. The failure is recorded as the step name plus the returned code.
     */
    private fun loadEmvParamCheck(errorTags: MutableList<String>, str: String, operation: () -> Int?) {
        val result = operation()
        if (result != 0) {
            errorTags.add("$str failed: $result")
        }
    }

    /**
     * mechanisms is the index from the single-choice dialog. Index 0 stores mechanism 1, algorithm
     * 0 and slot 12. Index 1 stores mechanism 1, algorithm 16 and slot 18. Index 2 stores
     * mechanism 1, algorithm 32 and slot 24. Index 3 stores mechanism 2, algorithm 0 and slot 5.
     * Index 4 stores mechanism 2 and algorithm 16 and picks its slot later. These DeviceConfig
     * writes happen before the follow-up dialog opens. PIN format, key order, bypass and the
     * summary strings change only when that dialog is confirmed.
     */
    fun configEncryptionMechanism(mechanisms: Int) {
        when (mechanisms) {
            // Slot 5 is the slot writeTikByDukptTDES injects into, so this choice uses the key
            // loaded by that action.
            3 -> {
                DeviceConfig.encryptionMechanism = 2
                DeviceConfig.encryptionAlgorithm = 0
                DeviceConfig.pinKeyIndex = 5
                val title: String = getString(R.string.text_select_dialog_title)
                val labels: List<String> = listOf(
                    getString(R.string.text_select_pinblock_format_type),
                    getString(R.string.text_select_pinpad_button_sequence_type),
                    getString(R.string.text_select_pinpad_pinbypass_type)
                )
                val ids: List<Int> = listOf(
                    R.array.tik_tdes_pin_block_format_type_name,
                    R.array.pinpad_button_sequence_type,
                    R.array.pinpad_use_pinbypass
                )
                // selectPositions[0] indexes both the format value array and the format name
                // array. Those two resource arrays must therefore hold matching entries in the
                // same order and at the same length. Bypass is on for every position except 0.
                DialogUtil.showMultiChoiceDialog(
                    activity = this,
                    title = title,
                    choiceTitles = labels,
                    choiceItems = ids,
                    onConfirm = 
                        { selectPositions ->
                            DeviceConfig.pinFormatMode = resources.getIntArray(R.array.tik_tdes_pin_block_format_type_value)[selectPositions[0]]
                            DeviceConfig.isPinpadKeyOrderly = (selectPositions[1] == 0 || selectPositions[1] != 1)
                            DeviceConfig.pinByPass = (selectPositions[2] != 0)

                            val successTitle: String = getString(R.string.btn_text_config_encryption_mechanism_summary)
                            DialogUtil.showResultToast(this, successTitle, 0)

                            selectedEncryptionMechanism = getString(R.string.text_selected_encryption_mechainism, "Dukpt_TDES")
                            selectedEncryptionAlgorithm = getString(R.string.text_selected_encryption_algorithm, "TDES")
                            selectedPinKeyIndex = getString(R.string.text_selected_pin_key_index, "DUKPT_TDES_TIK_INDEX [${DeviceConfig.pinKeyIndex}]")
                            selectedPinFormatMode = getString(R.string.text_selected_pin_format_mode, resources.getStringArray(R.array.tik_tdes_pin_block_format_type_name)[selectPositions[0]])
                            selectedPinpadKeyOrderly = getString(R.string.text_selected_pin_key_orderly_mode, resources.getStringArray(R.array.pinpad_button_sequence_type)[selectPositions[1]])
                            selectedPinByPass = getString(R.string.text_selected_pinbypass_mode, resources.getStringArray(R.array.pinpad_use_pinbypass)[selectPositions[2]])
                        }
                )
            }
            // Slot 12 is where writeTargetKeyByMKSK stores target position 2 under algorithm code
            // 0.
            0 -> {
                DeviceConfig.encryptionMechanism = 1
                DeviceConfig.encryptionAlgorithm = 0
                DeviceConfig.pinKeyIndex = 12
                val title: String = getString(R.string.text_select_dialog_title)
                val labels: List<String> = listOf(
                    getString(R.string.text_select_pinblock_format_type),
                    getString(R.string.text_select_pinpad_button_sequence_type),
                    getString(R.string.text_select_pinpad_pinbypass_type)
                )
                val ids: List<Int> = listOf(
                    R.array.tpk_tdes_pin_block_format_type_name,
                    R.array.pinpad_button_sequence_type,
                    R.array.pinpad_use_pinbypass
                )
                // This callback has the same shape as the one for index 3, but reads the tpk_tdes
                // format arrays and writes MK/SK TDES summary labels.
                DialogUtil.showMultiChoiceDialog(
                    activity = this,
                    title = title,
                    choiceTitles = labels,
                    choiceItems = ids,
                    onConfirm = 
                        { selectPositions ->

                            DeviceConfig.pinFormatMode = resources.getIntArray(R.array.tpk_tdes_pin_block_format_type_value)[selectPositions[0]]
                            DeviceConfig.isPinpadKeyOrderly = (selectPositions[1] == 0 || selectPositions[1]!=1)
                            DeviceConfig.pinByPass = (selectPositions[2] != 0)

                            val successTitle: String = getString(R.string.btn_text_config_encryption_mechanism_summary)
                            DialogUtil.showResultToast(this, successTitle, 0)

                            selectedEncryptionMechanism = getString(R.string.text_selected_encryption_mechainism, "MK/SK_TDES")
                            selectedEncryptionAlgorithm = getString(R.string.text_selected_encryption_algorithm, "TDES")
                            selectedPinKeyIndex = getString(R.string.text_selected_pin_key_index, "TPK_TDES_DATA_INDEX [${DeviceConfig.pinKeyIndex}]")
                            selectedPinFormatMode = getString(R.string.text_selected_pin_format_mode, resources.getStringArray(R.array.tpk_tdes_pin_block_format_type_name)[selectPositions[0]])
                            selectedPinpadKeyOrderly = getString(R.string.text_selected_pin_key_orderly_mode, resources.getStringArray(R.array.pinpad_button_sequence_type)[selectPositions[1]])
                            selectedPinByPass = getString(R.string.text_selected_pinbypass_mode, resources.getStringArray(R.array.pinpad_use_pinbypass)[selectPositions[2]])
                        }
                )
            }
            // No slot is stored here. The callback sets it from the key-bits selector, so
            // DeviceConfig.pinKeyIndex keeps its previous value until this dialog is confirmed.
            4 -> {
                DeviceConfig.encryptionMechanism = 2
                DeviceConfig.encryptionAlgorithm = 16
                val title: String = getString(R.string.text_select_dialog_title)
                val labels: List<String> = listOf(
                    getString(R.string.text_select_dukpt_aes_key_bits),
                    getString(R.string.text_select_pinblock_format_type),
                    getString(R.string.text_select_pinpad_button_sequence_type),
                    getString(R.string.text_select_pinpad_pinbypass_type)
                )
                val ids: List<Int> = listOf(
                    R.array.dukpt_aes_key_bit,
                    R.array.tik_aes_pin_block_format_type_name,
                    R.array.pinpad_button_sequence_type,
                    R.array.pinpad_use_pinbypass
                )
                // Positions are shifted by one compared with the other callbacks: [0] key bits,
                // [1] format, [2] key order and [3] bypass.
                DialogUtil.showMultiChoiceDialog(
                    activity = this,
                    title = title,
                    choiceTitles = labels,
                    choiceItems = ids,
                    onConfirm = 
                        { selectPositions ->

                            when (selectPositions[0]) {
                                // Key-bit positions 0, 1 and 2 give slots 6, 7 and 8, the same
                                // slots writeTikByDukptAES uses for those positions. Any other
                                // position leaves the slot unchanged.
                                0 -> {
                                    DeviceConfig.pinKeyIndex = 6
                                }

                                1 -> {
                                    DeviceConfig.pinKeyIndex = 7
                                }

                                2 -> {
                                    DeviceConfig.pinKeyIndex = 8
                                }
                            }

                            DeviceConfig.pinFormatMode = resources.getIntArray(R.array.tik_aes_pin_block_format_type_value)[selectPositions[1]]
                            DeviceConfig.isPinpadKeyOrderly = (selectPositions[2] == 0 || selectPositions[2] != 1)
                            DeviceConfig.pinByPass = (selectPositions[3] != 0)

                            val successTitle: String = getString(R.string.btn_text_config_encryption_mechanism_summary)
                            DialogUtil.showResultToast(this, successTitle, 0)

                            selectedEncryptionMechanism = getString(R.string.text_selected_encryption_mechainism, "Dukpt_AES")
                            selectedEncryptionAlgorithm = getString(R.string.text_selected_encryption_algorithm, "AES")
                            selectedPinKeyIndex = getString(R.string.text_selected_pin_key_index, resources.getStringArray(R.array.dukpt_aes_key_bit)[selectPositions[0]]+ " [${DeviceConfig.pinKeyIndex}]")
                            selectedPinFormatMode = getString(R.string.text_selected_pin_format_mode, resources.getStringArray(R.array.tik_aes_pin_block_format_type_name)[selectPositions[1]])
                            selectedPinpadKeyOrderly = getString(R.string.text_selected_pin_key_orderly_mode, resources.getStringArray(R.array.pinpad_button_sequence_type)[selectPositions[2]])
                            selectedPinByPass = getString(R.string.text_selected_pinbypass_mode, resources.getStringArray(R.array.pinpad_use_pinbypass)[selectPositions[3]])
                        }
                )
            }
            // Slot 18 is where writeTargetKeyByMKSK stores target position 2 under algorithm code
            // 16.
            1 -> {
                DeviceConfig.encryptionMechanism = 1
                DeviceConfig.encryptionAlgorithm = 16
                DeviceConfig.pinKeyIndex = 18
                val title: String = getString(R.string.text_select_dialog_title)
                val labels: List<String> = listOf(
                    getString(R.string.text_select_pinblock_format_type),
                    getString(R.string.text_select_pinpad_button_sequence_type),
                    getString(R.string.text_select_pinpad_pinbypass_type)
                )
                val ids: List<Int> = listOf(
                    R.array.tpk_aes_pin_block_format_type_name,
                    R.array.pinpad_button_sequence_type,
                    R.array.pinpad_use_pinbypass
                )
                // Format values and names come from the tpk_aes arrays, and the summary is written
                // with MK/SK AES labels.
                DialogUtil.showMultiChoiceDialog(
                    activity = this,
                    title = title,
                    choiceTitles = labels,
                    choiceItems = ids,
                    onConfirm = 
                        { selectPositions ->
                            DeviceConfig.pinFormatMode = resources.getIntArray(R.array.tpk_aes_pin_block_format_type_value)[selectPositions[0]]
                            DeviceConfig.isPinpadKeyOrderly = (selectPositions[1] == 0 || selectPositions[1] != 1)
                            DeviceConfig.pinByPass = (selectPositions[2] != 0)

                            val successTitle: String = getString(R.string.btn_text_config_encryption_mechanism_summary)
                            DialogUtil.showResultToast(this, successTitle, 0)

                            selectedEncryptionMechanism = getString(R.string.text_selected_encryption_mechainism, "MK/SK_AES")
                            selectedEncryptionAlgorithm = getString(R.string.text_selected_encryption_algorithm, "AES")
                            selectedPinKeyIndex = getString(R.string.text_selected_pin_key_index, "TPK_AES_DATA_INDEX [${DeviceConfig.pinKeyIndex}]")
                            selectedPinFormatMode = getString(R.string.text_selected_pin_format_mode, resources.getStringArray(R.array.tpk_aes_pin_block_format_type_name)[selectPositions[0]])
                            selectedPinpadKeyOrderly = getString(R.string.text_selected_pin_key_orderly_mode, resources.getStringArray(R.array.pinpad_button_sequence_type)[selectPositions[1]])
                            selectedPinByPass = getString(R.string.text_selected_pinbypass_mode, resources.getStringArray(R.array.pinpad_use_pinbypass)[selectPositions[2]])

                        }
                )
            }
            // Slot 24 is where writeTargetKeyByMKSK stores target position 2 under algorithm code
            // 32.
            2 -> {
                DeviceConfig.encryptionMechanism = 1
                DeviceConfig.encryptionAlgorithm = 32
                DeviceConfig.pinKeyIndex = 24
                val title: String = getString(R.string.text_select_dialog_title)
                val labels: List<String> = listOf(
                    getString(R.string.text_select_pinblock_format_type),
                    getString(R.string.text_select_pinpad_button_sequence_type),
                    getString(R.string.text_select_pinpad_pinbypass_type)
                )
                val ids: List<Int> = listOf(
                    R.array.tpk_tdes_pin_block_format_type_name,
                    R.array.pinpad_button_sequence_type,
                    R.array.pinpad_use_pinbypass
                )
                // Format values and names come from the tpk_tdes arrays, while the summary labels
                // name SM4.
                DialogUtil.showMultiChoiceDialog(
                    activity = this,
                    title = title,
                    choiceTitles = labels,
                    choiceItems = ids,
                    onConfirm = 
                        { selectPositions ->
                            DeviceConfig.pinFormatMode = resources.getIntArray(R.array.tpk_tdes_pin_block_format_type_value)[selectPositions[0]]
                            DeviceConfig.isPinpadKeyOrderly = (selectPositions[1] == 0 || selectPositions[1] != 1)
                            DeviceConfig.pinByPass = (selectPositions[2] != 0)

                            val successTitle: String = getString(R.string.btn_text_config_encryption_mechanism_summary)
                            DialogUtil.showResultToast(this, successTitle, 0)

                            selectedEncryptionMechanism = getString(R.string.text_selected_encryption_mechainism, "MK/SK_SM4")
                            selectedEncryptionAlgorithm = getString(R.string.text_selected_encryption_algorithm, "SM4")
                            selectedPinKeyIndex = getString(R.string.text_selected_pin_key_index, "TPK_SM4_DATA_INDEX [${DeviceConfig.pinKeyIndex}]")
                            selectedPinFormatMode = getString(R.string.text_selected_pin_format_mode, resources.getStringArray(R.array.tpk_tdes_pin_block_format_type_name)[selectPositions[0]])
                            selectedPinpadKeyOrderly = getString(R.string.text_selected_pin_key_orderly_mode, resources.getStringArray(R.array.pinpad_button_sequence_type)[selectPositions[1]])
                            selectedPinByPass = getString(R.string.text_selected_pinbypass_mode, resources.getStringArray(R.array.pinpad_use_pinbypass)[selectPositions[2]])
                        }
                )
            }
        }
    }

    /**
     * Prints only the six cached summary strings, each separated by a blank line. Before any
     * dialog is confirmed it shows the initData defaults, even if DeviceConfig has already
     * changed.
     */
    private fun viewConfig(item: Function.FunctionItem) {
        val summarySb: StringBuilder = StringBuilder()
            .append("\n")
            .append(selectedEncryptionMechanism).append("\n\n")
            .append(selectedEncryptionAlgorithm).append("\n\n")
            .append(selectedPinKeyIndex).append("\n\n")
            .append(selectedPinFormatMode).append("\n\n")
            .append(selectedPinpadKeyOrderly).append("\n\n")
            .append(selectedPinByPass).append("\n")
        // The summary is shown in a dialog rather than a toast.
        DialogUtil.showResultDialog(
            activity = this,
            resultString = summarySb.toString()
        )
    }
}
