/*
 * Runs the screen of EMV parameter operations: a RecyclerView lists the EmvFunctionItemEnum rows
 * in their groups, and a tap goes to the EmvModel view model. Rows that need a choice come back
 * through showSelectDialog, where a single- or multi-choice dialog turns the chosen rows into the
 * terminal, DRL or version type, or into the Apple VAS terminal and merchant Bundles, and calls the
 * matching view-model method; the single-AID row comes back through showInputDialog for the AID
 * text. Results come back through toastResult and dialogResult and are shown by DialogUtil.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelin.sdk.demo.adapter.GroupedAdapter
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.databinding.ActivityEmvBinding
import com.pelvelin.sdk.demo.enums.EmvFunctionItemEnum
import com.pelvelin.sdk.demo.model.EmvModel
import com.pelvelin.sdk.demo.util.DialogUtil
import com.pelvelin.sdk.demo.util.LoadDataUtil
import com.tordedex.financial.constant.ConstantEmv.POIEmvCoreManager
import com.tordedex.financial.constant.ConstantEmv.POIEmvCoreManager.AppleTerminalConstraints
import com.tordedex.financial.constant.ConstantEmv.POIEmvCoreManager.EmvDrlConstraints
import com.tordedex.financial.constant.ConstantEmv.POIEmvCoreManager.EmvTerminalConstraints
import com.tordedex.financial.util.emv.tlv.BerTag
import com.tordedex.financial.util.emv.tlv.BerTlvBuilder

/**
 * @filename EmvActivity
 * @description EMV参数功能页面
 */
class EmvActivity : BaseActivity<ActivityEmvBinding>() {
    /**
     * Scoped to this activity by the viewModels() delegate; every dialog below ends in one call on
     * it, and its LiveData are observed in initObserver.
     */
    private val viewModel: EmvModel by viewModels()

    /**
     * The group headers and rows of EmvFunctionItemEnum, built on first read in initView.
     */
    private val emvFunctionItemEnum: List<Function> by lazy {
        LoadDataUtil.loadDataFromEnum<EmvFunctionItemEnum>()
    }

    private lateinit var adapter: GroupedAdapter

    /**
     * Set inside getContentViewBinding, which makes it available to initView for reaching the
     * RecyclerView.
     */
    private lateinit var binding: ActivityEmvBinding

    companion object {
        /**
         * Log tag for the click trace written in initObserver.
         */
        private const val TAG = "EmvActivity"

        /**
         * getTerminal type of each row of R.array.terminal_type, in the same order: the terminal,
         * its configuration, then the kernel settings EmvConfigUtil loads.
         */
        private val TERMINAL_TYPES = intArrayOf(
            EmvTerminalConstraints.TYPE_TERMINAL,
            EmvTerminalConstraints.TYPE_CONFIG,
            EmvTerminalConstraints.SETTINGS_VISA,
            EmvTerminalConstraints.SETTINGS_UNIONPAY,
            EmvTerminalConstraints.SETTINGS_MASTERCARD,
            EmvTerminalConstraints.SETTINGS_DISCOVER,
            EmvTerminalConstraints.SETTINGS_AMEX,
            EmvTerminalConstraints.SETTINGS_JCB,
            EmvTerminalConstraints.SETTINGS_MIR,
            EmvTerminalConstraints.SETTINGS_PURE,
        )

        /**
         * DRL type of each row of R.array.drl_type: Visa, Amex.
         */
        private val DRL_TYPES = intArrayOf(EmvDrlConstraints.TYPE_VISA, EmvDrlConstraints.TYPE_AMEX)

        /**
         * getVersion type of each row of R.array.version_type; there is no type 15, so the Apple
         * row, the last, is 16.
         */
        private val VERSION_TYPES = intArrayOf(
            POIEmvCoreManager.GET_LIB_VERSION,
            POIEmvCoreManager.GET_VERSION_EMV,
            POIEmvCoreManager.GET_VERSION_VISA,
            POIEmvCoreManager.GET_VERSION_UNIONPAY,
            POIEmvCoreManager.GET_VERSION_MASTERCARD,
            POIEmvCoreManager.GET_VERSION_DISCOVER,
            POIEmvCoreManager.GET_VERSION_AMEX,
            POIEmvCoreManager.GET_VERSION_JCB,
            POIEmvCoreManager.GET_VERSION_MIR,
            POIEmvCoreManager.GET_VERSION_RUPAY,
            POIEmvCoreManager.GET_VERSION_PURE,
            POIEmvCoreManager.GET_VERSION_INTERAC,
            POIEmvCoreManager.GET_VERSION_EFTPOS,
            POIEmvCoreManager.GET_VERSION_L1,
            POIEmvCoreManager.GET_VERSION_CL1,
            POIEmvCoreManager.GET_VERSION_APPLE,
        )

        /**
         * Demo Apple VAS merchants: pass type identifier (9F25), sign-up URL (9F29) and filter
         * (9F2B). R.array.apple_config_type picks the first one or both.
         */
        private val APPLE_MERCHANTS = listOf(
            Triple("pass.com.apple.wallet.vas.prodtest", "https://www.example.com/vas", "00"),
            Triple("pass.com.example.demo.vas", "https://www.example.com/demo", "00"),
        )
    }

    /**
     * Inflates the layout and stores the result in binding before returning it, so the object
     * handed back is the same one initView later uses.
     */
    override fun getContentViewBinding(): ActivityEmvBinding {
        binding = ActivityEmvBinding.inflate(this.layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        resources.getString(R.string.emv_test).let { title = it }
        initView()
        initObserver()
    }

    /**
     * Each tapped row goes straight to viewModel.onItemClicked.
     */
    private fun initView() {
        adapter = GroupedAdapter(emvFunctionItemEnum) { item ->
            viewModel.onItemClicked(item)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun initObserver() {
        viewModel.clickFunction.observe(this) { item ->
            Log.d(TAG, "click: ${item?.functionEnum}")
        }
        // The rows EmvModel sends here are those whose call needs a choice first; any other row
        // gets no dialog.
        viewModel.showSelectDialog.observe(this) { item ->
            when (item.functionEnum) {
                EmvFunctionItemEnum.EMV_GET_TERMINAL -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        this,
                        item,
                        getString(R.string.text_select_terminal_type),
                        R.array.terminal_type
                    ) { functionItem, selectedPosition ->
                        viewModel.getTerminal(functionItem, TERMINAL_TYPES[selectedPosition], Bundle())
                    }
                }

                EmvFunctionItemEnum.EMV_SET_DRL -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        this,
                        item,
                        getString(R.string.text_select_drl_type),
                        R.array.drl_type
                    ) { functionItem, selectedPosition ->
                        viewModel.setDrl(functionItem, DRL_TYPES[selectedPosition])
                    }
                }

                EmvFunctionItemEnum.EMV_DELETE_DRL -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        this,
                        item,
                        getString(R.string.text_select_drl_type),
                        R.array.drl_type
                    ) { functionItem, selectedPosition ->
                        viewModel.deleteDrl(functionItem, DRL_TYPES[selectedPosition])
                    }
                }

                EmvFunctionItemEnum.EMV_GET_DRL -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        this,
                        item,
                        getString(R.string.text_select_drl_type),
                        R.array.drl_type
                    ) { functionItem, selectedPosition ->
                        viewModel.getDrl(functionItem, DRL_TYPES[selectedPosition], Bundle())
                    }
                }

                // Three choices, read by setAppleTerminal as terminal type, capability and
                // protocol at indices 0, 1 and 2.
                EmvFunctionItemEnum.EMV_SET_APPLE_TERMINAL -> {
                    DialogUtil.showMultiChoiceDialogWithFunctionItem(
                        this,
                        item,
                        getString(item.functionEnum.functionName),
                        listOf(
                            getString(R.string.text_select_apple_terminal_type),
                            getString(R.string.text_select_capability_type),
                            getString(R.string.text_select_protocol_type)
                        ),
                        listOf(
                            R.array.apple_terminal_type,
                            R.array.apple_capability_type,
                            R.array.apple_protocol_type
                        )
                    ) { functionItem, selectedPositions ->
                        setAppleTerminal(functionItem, selectedPositions)
                    }
                }

                EmvFunctionItemEnum.EMV_SET_APPLE_MERCHANT -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        this,
                        item,
                        getString(R.string.text_select_apple_config_type),
                        R.array.apple_config_type
                    ) { functionItem, selectedPosition ->
                        setAppleMerchant(functionItem, selectedPosition)
                    }
                }

                // The row's text names the version in the dialog, for example "Visa: 1.0".
                EmvFunctionItemEnum.EMV_GET_VERSION -> {
                    DialogUtil.showSingleChoiceDialogWithFunctionItem(
                        this,
                        item,
                        getString(R.string.text_select_version_type),
                        R.array.version_type
                    ) { functionItem, selectedPosition ->
                        viewModel.getEmvVersion(
                            functionItem,
                            resources.getStringArray(R.array.version_type)[selectedPosition],
                            VERSION_TYPES[selectedPosition]
                        )
                    }
                }
            }
        }

        // Only EMV_SET_SINGLE_AID comes here: the typed AID (hex) goes to setSingleAID as it is.
        viewModel.showInputDialog.observe(this) { item ->
            DialogUtil.showInputDialog(
                this,
                item,
                getString(R.string.text_text_input_aid),
                "A0000000031010"
            ) { functionItem, aid ->
                viewModel.setSingleAID(functionItem, aid)
            }
        }

        viewModel.toastResult.observe(this) { result ->
            DialogUtil.showResultToast(this, result)
        }

        // A null dialogMessage is shown as an empty dialog body rather than being skipped.
        viewModel.dialogResult.observe(this) { result ->
            DialogUtil.showResultDialog(this, result.dialogMessage ?: "")
        }
    }

    /**
     * Apple VAS terminal settings: position[0] is the terminal type (row of apple_terminal_type),
     * position[1] the capability and position[2] the protocol, whose rows follow the
     * CAPABILITY_ and PROTOCOL_ values 0, 1, ... of AppleTerminalConstraints.
     */
    private fun setAppleTerminal(item: Function.FunctionItem, position: List<Int>) {
        val bundle = Bundle().apply {
            putInt(EmvTerminalConstraints.TERMINAL_TYPE, position[0])
            putInt(AppleTerminalConstraints.CAPABILITY, position[1])
            putInt(AppleTerminalConstraints.PROTOCOL, position[2])
        }
        viewModel.setAppleTerminal(item, bundle)
    }

    /**
     * Apple VAS merchants: row 0 of apple_config_type sends the first demo merchant, row 1 both.
     * Each merchant is one DF01 record of its id, URL and filter as text, all under "data".
     */
    private fun setAppleMerchant(item: Function.FunctionItem, position: Int) {
        val data = BerTlvBuilder()
        APPLE_MERCHANTS.take(position + 1).forEach { (id, url, filter) ->
            val merchant = BerTlvBuilder()
                .addBytes(BerTag(AppleTerminalConstraints.TAG_APPLE_SET_MERCHANT_ID), id.toByteArray())
                .addBytes(BerTag(AppleTerminalConstraints.TAG_APPLE_SET_MERCHANT_URL), url.toByteArray())
                .addBytes(BerTag(AppleTerminalConstraints.TAG_APPLE_SET_FILTER), filter.toByteArray())
                .buildArray()
            data.addBytes(BerTag(AppleTerminalConstraints.TAG_APPLE_SET_DELIMITER), merchant)
        }
        viewModel.setAppleMerchant(item, Bundle().apply {
            putByteArray(AppleTerminalConstraints.DATA, data.buildArray())
        })
    }
}
