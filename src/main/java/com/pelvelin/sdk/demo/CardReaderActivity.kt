/*
 * Drives a card-reader test screen: each button opens a selection dialog, and the confirmed
 * choices become card-type bit masks, mode character codes or block indexes. These values go
 * either to the card reader manager from FinancialEngine or to background task functions. Dialog
 * helpers call back only when the confirm button is pressed, so every operation starts from a
 * confirmed selection. Checking, stopping, power-off, presence and APDU calls run on the calling
 * thread. Detection, Mifare, open and HCE work runs on Dispatchers.IO through mainScope or
 * lifecycleScope. All results end in updateTitle and updateResultView, which rewrite the two text
 * views held by the shared binding.
 */
package com.pelvelin.sdk.demo

import android.annotation.SuppressLint
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityCardReaderBinding
import com.pelvelin.sdk.demo.util.ByteUtils
import com.pelvelin.sdk.demo.util.DialogUtil
import com.tordedex.financial.aidl.cardreader.CustomByteArray
import com.tordedex.financial.cardreader.ICheckCardListener
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Every click handler and result writer goes through binding, so getContentViewBinding must have
 * run before initView wires the buttons.
 */
class CardReaderActivity : BaseActivity<ActivityCardReaderBinding>() {

    /**
     * Assigned only in getContentViewBinding; because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var binding: ActivityCardReaderBinding
    /**
     * Holds the running HCE read so that a new read can cancel the previous one before starting.
     */
    private var hceReadJob: Job? = null
    val TAG: String = "CardReader"
    /**
     * Used by the detection methods to run tasks on Dispatchers.IO and come back to
     * Dispatchers.Main for the result. It is separate from lifecycleScope, which the Mifare, open
     * and HCE methods use.
     */
    private var mainScope = MainScope()

    /**
     * Inflates the layout, keeps the binding in the field for later view updates and also returns
     * it.
     */
    override fun getContentViewBinding(): ActivityCardReaderBinding {
        binding = ActivityCardReaderBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        title = resources.getString(R.string.check_card_test)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Each button only opens a dialog. The referenced method runs after confirm with the
        // chosen positions; for example, cardOpen receives [1, 3] after items 1 and 3 are checked.
        binding.btCardOpen.setOnClickListener {
            showCheckBoxChoiceDialog(getString(R.string.select_card_type), R.array.card_open_off_type, CardOpenReference(this))
        }

        binding.btCardOff.setOnClickListener {
            showCheckBoxChoiceDialog(getString(R.string.select_card_type), R.array.card_open_off_type, InitView2Function(this))
        }

        binding.btStartCheck.setOnClickListener {
            showCheckBoxChoiceDialog(getString(R.string.select_card_type), R.array.check_card_type, InitView3Function(this))
        }

        binding.btStopCheck.setOnClickListener {
            stopCheck()
        }

        // Two single-choice groups. The callback gets one position per group, card type first and
        // count second, which onceCheck reads as indexes 0 and 1.
        binding.btOnceDetect.setOnClickListener {
            DialogUtil.showMultiChoiceDialog(
                this,
                getString(R.string.text_select_dialog_title),
                listOf(getString(R.string.select_card_type), getString(R.string.select_detect_nums)),
                listOf(R.array.detect_card_type, R.array.detect_nums),
                InitView5Function(this)
            )
        }

        binding.btDetectContactless.setOnClickListener {
            // The chosen modes are turned into a mode string first; the count is asked in a second
            // dialog opened by selectCLDetectModeResult.
            showCheckBoxChoiceDialog(getString(R.string.select_contactless_mode), R.array.detect_contactless_mode, InitView6Function(this))
        }

        binding.btDetectFelica.setOnClickListener {
            showSingleChoiceDialog(getString(R.string.select_detect_nums), R.array.detect_nums, InitView7Function(this))
        }

        binding.btCardExist.setOnClickListener {
            showSingleChoiceDialog(getString(R.string.select_card_type), R.array.card_exist_type, InitView8Function(this))
        }

        binding.btApud.setOnClickListener {
            showSingleChoiceDialog(getString(R.string.select_card_type), R.array.apdu_card_type, InitView9Function(this))
        }

        binding.btHceWrite.setOnClickListener {
            hceWrite()
        }

        binding.btHceWrite512.setOnClickListener {
            hceWrite512()
        }

        binding.btHceRead.setOnClickListener {
            hceRead()
        }

        // detect card
        binding.btDetectMifare.setOnClickListener {
            // Group order fixes the indexes detectMifare reads: type at 0, mode at 1, count at 2.
            DialogUtil.showMultiChoiceDialog(
                this,
                getString(R.string.please_select),
                listOf(getString(R.string.select_card_type), getString(R.string.please_select_detect_mode), getString(R.string.select_detect_nums)),
                listOf(R.array.mifare_detect_card_type, R.array.mifare_detect_mode, R.array.detect_nums),
                DetectMifareReference(this)
            )
        }

        // mifare auth
        binding.btMifareAuth.setOnClickListener {
            // Choice groups fill selectPositions and text fields fill inputValues in the listed
            // order, with the next list as prefilled defaults. mifareAuth reads the sector at
            // index 0 and the hex key at index 1.
            DialogUtil.showCustomChoiceDialog(
                this,
                getString(R.string.please_select),
                listOf(getString(R.string.please_select_auth_type)),
                listOf(R.array.mifare_auth_type),
                listOf(getString(R.string.mifare_sector_no), getString(R.string.mifare_auth_key)),
                listOf("0", "FFFFFFFFFFFF"),
                listOf(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_TEXT),
                InitView14Function(this)
            )
        }

        // mifare operate
        binding.btMifareOperate.setOnClickListener {
            // Six inputs in order: sector, key, block index, source block, destination block and
            // numeric data. They match indexes 0 to 5 in mifareOperate.
            DialogUtil.showCustomChoiceDialog(
                this,
                getString(R.string.please_select),
                listOf(getString(R.string.please_select_auth_type), getString(R.string.please_select_operate_type)),
                listOf(R.array.mifare_auth_type, R.array.mifare_operate_type),
                listOf(
                    getString(R.string.mifare_sector_no),
                    getString(R.string.mifare_auth_key),
                    getString(R.string.mifare_block_index),
                    getString(R.string.mifare_src_block_no),
                    getString(R.string.mifare_dst_block_no),
                    getString(R.string.mifare_operate_data)
                ),
                listOf("1", "FFFFFFFFFFFF", "0", "0", "0", "50"),
                listOf(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_NUMBER),
                InitView15Function(this)
            )
        }

        // mifare read
        binding.btMifareRead.setOnClickListener {
            DialogUtil.showCustomChoiceDialog(
                this,
                getString(R.string.please_select),
                listOf(getString(R.string.please_select_auth_type)),
                listOf(R.array.mifare_auth_type),
                listOf(getString(R.string.mifare_sector_no), getString(R.string.mifare_auth_key)),
                listOf("1", "FFFFFFFFFFFF"),
                listOf(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_TEXT),
                InitView16Function(this)
            )
        }

        // mifare write
        binding.btMifareWrite.setOnClickListener {
            // The third input is the block data in hex. mifareWrite passes the whole inputValues
            // list on, so this order must be kept.
            DialogUtil.showCustomChoiceDialog(
                this,
                getString(R.string.please_select),
                listOf(getString(R.string.please_select_auth_type)),
                listOf(R.array.mifare_auth_type),
                listOf(getString(R.string.mifare_sector_no), getString(R.string.mifare_auth_key), getString(R.string.mifare_write_data)),
                listOf("1", "FFFFFFFFFFFF", "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF"),
                listOf(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_TEXT),
                InitView17Function(this)
            )
        }
    }

    /**
     * Builds a bit mask from the checked positions and starts a card search whose listener reports
     * each kind of found card. The mask ORs one bit per position, e.g. positions [2, 3] give 0x02
     * or 0x04 = 0x06. Position 0 resets the mask to 0, but positions after it in click order still
     * add their bits. So [0, 3] gives 0x04, while [3, 0] gives 0.
     */
    fun startCheck(selectPositions: List<Int>) {
        if (selectPositions.isEmpty()) {
            Toast.makeText(this, getString(R.string.select_card_type_none_error), Toast.LENGTH_SHORT).show()
            return
        }
        var cardType: Int
        cardType = 0
        // map is used only for its side effect on cardType; the list it returns is discarded.
        selectPositions.map { position ->
            if (position == 0) {
                cardType = 0
            }
            if (position == 1) {
                cardType = cardType or 0x01   // Magnetic
            }
            if (position == 2) {
                cardType = cardType or 0x02   // Contact
            }
            if (position == 3) {
                cardType = cardType or 0x04   // Contactless
            }
            if (position == 4) {
                cardType = cardType or 0x20   // Felica
            }
            if (position == 5) {
                cardType = cardType or 0x08   // Ultralight_M0
            }
            if (position == 6) {
                cardType = cardType or 0x80   // Classic_M1
            }
            if (position == 7) {
                cardType = cardType or 0x100  // Plus_M2
            }
            if (position == 8) {
                cardType = cardType or 0x200  // Desfire_M3
            }
        }

        updateTitle(getString(R.string.start_check_card))
        // The return value only reports whether the search started; card details arrive later
        // through the listener. With no manager the call yields null, which is not 0. The error
        // view is then shown without a code line, because appendResultLine skips null.
        val resultCode = FinancialEngine.getCardReaderManager()?.checkCard(
            cardType, 5000,
            object : ICheckCardListener {
                override fun findMagstripeCard(info: Bundle?) {
                    Log.d(TAG, "findMagstripeCard! ")
                    updateResultView(getString(R.string.find_magstripe_card), info)
                }

                override fun findContactCard(info: Bundle?) {
                    Log.d(TAG, "findContactCard! ")
                    updateResultView(getString(R.string.find_contact_card), info)
                }

                override fun findContactlessCard(info: Bundle?) {
                    Log.d(TAG, "findContactlessCard! ")
                    updateResultView(getString(R.string.find_contactless_card), info)
                }

                override fun findFelicaCard(info: Bundle?) {
                    Log.d(TAG, "findFelicaCard! ")
                    updateResultView(getString(R.string.find_felica_card), info)
                }

                override fun findMifareCard(info: Bundle?) {
                    Log.d(TAG, "findMifareCard!")
                    updateResultView(getString(R.string.find_mifare_card), info)
                }

                override fun onError(code: Int, message: String?) {
                    Log.d(TAG, "onError! ")
                    updateResultView(getString(R.string.check_card_error), null, code, message)
                }

                // A timeout only changes the title; there is no info bundle to show.
                override fun onTimeout() {
                    Log.d(TAG, "onTimeout! ")
                    updateTitle(getString(R.string.check_card_error_timeout))
                }
            }
        )
        if (resultCode != 0) {
            updateResultView(getString(R.string.check_card_error), null, resultCode)
        }
    }

    /**
     * Stop search for cards.
     */
    private fun stopCheck() {
        // The title is set first so that either the failure view or the success title replaces it.
        // A null result from a missing manager counts as failure.
        updateTitle(getString(R.string.stop_check_card))
        val resultCode = FinancialEngine.getCardReaderManager()?.stopCheck()
        if (resultCode != 0) {
            updateResultView(getString(R.string.stop_check_card_fail), null, resultCode)
        } else {
            updateTitle(getString(R.string.stop_check_card_success))
        }
    }

    /**
     * Maps the first group to one card-type bit and the second to a repeat count, then runs
     * onceCheckTask off the main thread. Position 2 has no branch and falls to else, so it selects
     * Contactless 0x04, like any unknown position.
     */
    fun onceCheck(selectPositions: List<Int>) {
        val onceCheckCardType = when (selectPositions[0]) {
            0 -> { // Magnetic
                0x01
            }

            1 -> { // Contact
                0x02
            }

            3 -> {   // Felica
                0x20
            }

            4 -> {   // Ultralight_M0
                0x08
            }

            5 -> {   // Classic_M1
                0x80
            }

            6 -> {   // Plus_M2
                0x100
            }

            7 -> {   // Desfire_M3
                0x200
            }

            else -> {   // Contactless
                0x04
            }
        }
        // The count is one-based: position 0 means 1 time and position 4 means 5.
        val timesNum = selectPositions[1] + 1

        updateTitle(getString(R.string.start_once_detect_card))

        // The task runs on Dispatchers.IO. updateResult touches views, so it is switched back to
        // Dispatchers.Main.
        mainScope.launch(Dispatchers.IO) {
            val result = onceCheckTask(timesNum, this@CardReaderActivity, onceCheckCardType)

            withContext(Dispatchers.Main) {
                updateResult(result, this@CardReaderActivity)
            }
        }
    }

    /**
     * Turns the checked contactless modes into a comma-separated mode string, then asks for a
     * detection count. Checking position 0 discards all modes and sends null. Otherwise positions
     * 1 to 4 become "0", "1", "A" and "B" in click order, so checking 3 then 1 gives "A,0". If
     * nothing maps, takeIf turns the empty list into null.
     */
    fun selectCLDetectModeResult(selectPositions: List<Int>) {
        val isNeedSelectCLDetectModel = !selectPositions.contains(0)
        val contactlessModeResult = if (isNeedSelectCLDetectModel) selectPositions else null
        contactlessModeResult?.mapNotNull { position ->
            when (position) {
                1 -> "0"
                2 -> "1"
                3 -> "A"
                4 -> "B"
                else -> null
            }
        }?.takeIf { it.isNotEmpty() }
            ?.joinToString(",")
            .let { contactlessModeStr ->
                showSingleChoiceDialog(getString(R.string.select_detect_nums), R.array.detect_nums) { timeNums ->
                    detectContactless(timeNums, contactlessModeStr)
                }
            }
    }

    /**
     * Runs detectContactlessTask on Dispatchers.IO with polling mode -1, an empty Bundle and a
     * one-based count; selectPosition 2 gives 3.
     */
    private fun detectContactless(selectPosition: Int, detectMode: String? = null) {
        updateTitle(getString(R.string.start_once_detect_card))
        Log.w(TAG, "detectMode: $detectMode")
        val polling_mode = -1
        val data = Bundle()
        val timesNum = selectPosition + 1
        mainScope.launch(Dispatchers.IO) {
            val result = detectContactlessTask(
                timesNum, this@CardReaderActivity,
                polling_mode,
                detectMode,
                data
            )

            withContext(Dispatchers.Main) {
                updateResult(result, this@CardReaderActivity)
            }
        }
    }

    /**
     * Same flow as detectContactless but without a mode string. The Bundle and polling mode are
     * passed to detectFelicaTask by parameter name.
     */
    fun detectFelica(selectPosition: Int) {
        updateTitle(getString(R.string.start_once_detect_card))
        val data = Bundle()
        val polling_mode = -1
        val timesNum = selectPosition + 1
        mainScope.launch(Dispatchers.IO) {
            val result = detectFelicaTask(
                timesNum, this@CardReaderActivity,
                data = data,
                polling_mode = polling_mode
            )

            withContext(Dispatchers.Main) {
                updateResult(result, this@CardReaderActivity)
            }
        }
    }

    /**
     * Maps the type group to a Mifare bit, the mode group to a character code and the count group
     * to a one-based count, then runs detectMifareTask on Dispatchers.IO. Unknown type positions
     * fall back to Classic_M1 0x80, and unknown modes fall back to 'M'.
     */
    fun detectMifare(selectPositions: List<Int>) {
        updateTitle(getString(R.string.start_once_detect_card))
        val cardType = when (selectPositions[0]) {
            0 -> { // Ultralight_M0
                0x08
            }

            1 -> { // Classic_M1
                0x80
            }

            2 -> {   // Plus_M2
                0x100
            }

            3 -> {   // Desfire_M3
                0x200
            }

            else -> {   // Classic_M1
                0x80
            }
        }

        val detectMode: Int
        val mode = selectPositions[1]
        // The mode is sent as the character's code, e.g. POLL becomes 'N'.code = 78.
        detectMode = when (mode) {
            0 -> { // DETECT
                'M'.code
            }

            1 -> { // POLL
                'N'.code
            }

            2 -> {   // WAIT
                'X'.code
            }

            else -> {   // DETECT
                'M'.code
            }
        }
        val timesNum = selectPositions[2] + 1

        val data = Bundle()
        mainScope.launch(Dispatchers.IO) {
            // cardType is widened to Long to match the task's parameter.
            val result = detectMifareTask(
                timesNum, this@CardReaderActivity,
                cardType.toLong(), detectMode, data
            )

            withContext(Dispatchers.Main) {
                updateResult(result, this@CardReaderActivity)
            }
        }
    }

    /**
     * Authenticates the first block of a sector in the background. The first choice picks the key
     * type as a character code (A, B, T or S), with A when nothing is chosen. The sector text
     * becomes block index sector * 4, so sector 3 gives block 12. A sector that is not a number
     * counts as 0, and the key text is parsed as hex.
     */
    fun mifareAuth(selectPositions: List<Int>, inputValues: List<String>) {
        updateTitle(getString(R.string.btn_mifare_auth))
        var authType: Int
        // Checking lastIndex >= 0 guards an empty selection list, so selectPositions[0] never
        // throws.
        when (if (selectPositions.lastIndex >= 0) selectPositions[0] else 0) {
            0 -> {
                authType = 'A'.code
            }

            1 -> {
                authType = 'B'.code
            }

            2 -> {
                authType = 'T'.code
            }

            3 -> {
                authType = 'S'.code
            }

            else -> {
                authType = 'A'.code
            }
        }
        val sectorNum = inputValues.getOrNull(0)?.toIntOrNull() ?: 0
        val index = sectorNum * 4
        val key = HexUtil.parseHex(inputValues.getOrNull(1) ?: "")
        // The call runs on Dispatchers.IO inside lifecycleScope, so it is tied to the activity's
        // lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            mifareAuthTask(authType, index, key, this@CardReaderActivity)
        }
    }

    /**
     * Performs a value operation within a sector after authentication. The key type follows the
     * same A, B, T, S mapping as mifareAuth. The second choice selects '+', '-' or '>' as a
     * character code, defaulting to '+'. Source and destination are offsets clamped to 0 to 2 and
     * added to the sector's first block: sector 1 with source 5 and destination 1 gives 4 + 2 = 6
     * and 4 + 1 = 5.
     */
    fun mifareOperate(selectPositions: List<Int>, inputValues: List<String>) {
        updateTitle(getString(R.string.btn_mifare_operate))
        val authType = when (if (selectPositions.lastIndex >= 0) selectPositions[0] else 0) {
            0 -> {
                'A'.code
            }

            1 -> {
                'B'.code
            }

            2 -> {
                'T'.code
            }

            3 -> {
                'S'.code
            }

            else -> {
                'A'.code
            }
        }
        // The second group is read only when the list has at least two entries; otherwise index 0
        // gives '+'.
        val operateType = when (if (1 <= selectPositions.lastIndex) selectPositions[1] else 0) {
            0 -> {
                '+'.code
            }

            1 -> {
                '-'.code
            }

            2 -> {
                '>'.code
            }

            else -> {
                '+'.code
            }
        }

        val sectorNum = inputValues.getOrNull(0)?.toIntOrNull() ?: 0
        val index = sectorNum * 4
        val key = HexUtil.parseHex(inputValues.getOrNull(1) ?: "")
        // The block index is passed as entered, without the clamping applied to source and
        // destination.
        val blockIndex = inputValues.getOrNull(2)?.toIntOrNull() ?: 0
        val srcBlock = (inputValues.getOrNull(3)?.toIntOrNull() ?: 0).coerceIn(0, 2)
        val destBlock = (inputValues.getOrNull(4)?.toIntOrNull() ?: 0).coerceIn(0, 2)
        val srcBlockIndex = index + srcBlock
        val destBlockIndex = index + destBlock
        // The numeric amount defaults to 50 when missing or not a number. ByteUtils.intToBytesLe
        // converts it to bytes before sending.
        val data = ByteUtils.intToBytesLe(inputValues.getOrNull(5)?.toIntOrNull() ?: 50)

        lifecycleScope.launch(Dispatchers.IO) {
            mifareOperateTask(
                authType, index, key, operateType, blockIndex,
                srcBlockIndex, destBlockIndex, data,
                this@CardReaderActivity
            )
        }
    }

    /**
     * Reads from the first block of the chosen sector after authenticating with the chosen key
     * type and hex key. A fresh StringBuilder is handed to mifareReadTask as the output buffer.
     */
    fun mifareRead(selectPositions: List<Int>, inputValues: List<String>) {
        updateTitle(getString(R.string.btn_mifare_read))
        val authType = when (if (selectPositions.lastIndex >= 0) selectPositions[0] else 0) {
            0 -> {
                'A'.code
            }

            1 -> {
                'B'.code
            }

            2 -> {
                'T'.code
            }

            3 -> {
                'S'.code
            }

            else -> {
                'A'.code
            }
        }
        val sectorNum = inputValues.getOrNull(0)?.toIntOrNull() ?: 0
        val index = sectorNum * 4
        val key = HexUtil.parseHex(inputValues.getOrNull(1) ?: "")
        val buffOut = StringBuilder()
        lifecycleScope.launch(Dispatchers.IO) {
            mifareReadTask(authType, index, key, buffOut, this@CardReaderActivity)
        }
    }

    /**
     * Works like mifareRead but passes the whole inputValues list on, so the write data must stay
     * at index 2 after sector and key.
     */
    fun mifareWrite(selectPositions: List<Int>, inputValues: List<String>) {
        updateTitle(getString(R.string.btn_mifare_write))
        val authType = when (if (selectPositions.lastIndex >= 0) selectPositions[0] else 0) {
            0 -> {
                'A'.code
            }

            1 -> {
                'B'.code
            }

            2 -> {
                'T'.code
            }

            3 -> {
                'S'.code
            }

            else -> {
                'A'.code
            }
        }
        val sectorNum = inputValues.getOrNull(0)?.toIntOrNull() ?: 0
        val index = sectorNum * 4
        val key = HexUtil.parseHex(inputValues.getOrNull(1) ?: "")
        val buffOut = StringBuilder()
        lifecycleScope.launch(Dispatchers.IO) {
            mifareWriteTask(authType, index, key, inputValues, buffOut, this@CardReaderActivity)
        }
    }

    /**
     * Formats a byte array as uppercase hex with a space after each byte. For index 3, lines break
     * after the 6th and 10th bytes; for any other index, after the 8th byte. So 16 bytes print as
     * two lines of eight at index 0, and as lines of 6, 4 and 6 at index 3. trimEnd removes the
     * trailing space.
     */
    fun appendMifareReadResult(byteArray: ByteArray, index: Int): String {
        val readStr = ByteUtils.bytesToHexString(byteArray).uppercase(Locale.getDefault())
        val formatRead = StringBuilder()
        for (i in readStr.indices) {
            formatRead.append(readStr[i])
            // i counts hex characters, so an odd i closes a byte, and the space comes after every
            // second character.
            if (i % 2 == 1) {
                formatRead.append(' ')
            }
            if (index == 3) {
                if (i == 11 || i == 19) {
                    formatRead.append('\n')
                }
            } else {
                if (i == 15) {
                    formatRead.append('\n')
                }
            }
        }
        return formatRead.toString().trimEnd()
    }

    /**
     * Builds a bit mask like startCheck but stops at position 0: the loop breaks there. Positions
     * after it are ignored and earlier ones keep their bits, e.g. [3, 0, 1] gives 0x04. Position 5
     * adds 0x40. The mask is sent through cardOpenTask on Dispatchers.IO.
     */
    fun cardOpen(selectPositions: List<Int>) {
        if (selectPositions.isEmpty()) {
            Toast.makeText(this, getString(R.string.select_card_type_none_error), Toast.LENGTH_SHORT).show()
            return
        }

        updateTitle(getString(R.string.start_card_on))
        var cardType: Int
        cardType = 0
        for (position in selectPositions) {
            if (position == 0) {
                break
            }
            if (position == 1) {
                cardType = cardType or 0x01   // Magnetic
            }
            if (position == 2) {
                cardType = cardType or 0x02   // Contact
            }
            if (position == 3) {
                cardType = cardType or 0x04   // Contactless
            }
            if (position == 4) {
                cardType = cardType or 0x20   // Felica
            }
            if (position == 5) {
                cardType = cardType or 0x40
            }
            if (position == 6) {
                cardType = cardType or 0x08   // Ultralight_M0
            }
            if (position == 7) {
                cardType = cardType or 0x80   // Classic_M1
            }
            if (position == 8) {
                cardType = cardType or 0x100  // Plus_M2
            }
            if (position == 9) {
                cardType = cardType or 0x200  // Desfire_M3
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            cardOpenTask(cardType, this@CardReaderActivity)
        }
    }

    /**
     * Uses the same mask rule as cardOpen but powers off synchronously and shows the result.
     * onDestroy passes [0], which gives mask 0.
     */
    fun cardOff(selectPositions: List<Int>) {
        if (selectPositions.isEmpty()) {
            Toast.makeText(this, getString(R.string.select_card_type_none_error), Toast.LENGTH_SHORT).show()
            return
        }

        updateTitle(getString(R.string.start_card_power_off))

        var cardType: Int = 0
        for (position in selectPositions) {
            if (position == 0) {
                break
            }
            if (position == 1) {
                cardType = cardType or 0x01   // Magnetic
            }
            if (position == 2) {
                cardType = cardType or 0x02   // Contact
            }
            if (position == 3) {
                cardType = cardType or 0x04   // Contactless
            }
            if (position == 4) {
                cardType = cardType or 0x20   // Felica
            }
            if (position == 5) {
                cardType = cardType or 0x40
            }
            if (position == 6) {
                cardType = cardType or 0x08   // Ultralight_M0
            }
            if (position == 7) {
                cardType = cardType or 0x80   // Classic_M1
            }
            if (position == 8) {
                cardType = cardType or 0x100  // Plus_M2
            }
            if (position == 9) {
                cardType = cardType or 0x200  // Desfire_M3
            }
        }
        // A null result from a missing manager is not 0, so it is shown as failure with no code
        // line.
        val resultCode = FinancialEngine.getCardReaderManager()?.powerOff(cardType)
        if (resultCode != 0) {
            updateResultView(getString(R.string.card_power_off_fail), null, resultCode)
        } else {
            updateTitle(getString(R.string.card_power_off_success))
        }
    }

    /**
     * Looks up the chosen position in a parallel value array, so card_exist_type_value must keep
     * the same order as the displayed card_exist_type. Unknown values give mask 0.
     */
    fun cardExist(selectPosition: Int) {
        val card = resources.getStringArray(R.array.card_exist_type_value)[selectPosition]
        val cardType = when (card) {
            "Magnetic" -> {
                0x01
            }

            "Contact" -> {
                0x02
            }

            "Contactless" -> {
                0x04
            }

            "Felica" -> {
                0x20
            }

            "Classic_M1" -> {
                0x80
            }

            "Ultralight_M0" -> {
                0x08
            }

            "Plus_M2" -> {
                0x100
            }

            "Desfire_M3" -> {
                0x200
            }

            else -> {
                0
            }
        }

        updateTitle(getString(R.string.check_card_exist_status))

        // Null means no manager. It is handled before the when, so resultCode is smart-cast to Int
        // below.
        val resultCode = FinancialEngine.getCardReaderManager()?.getCardExistStatus(cardType)
        if (resultCode == null) {
            updateTitle(getString(R.string.financial_service_disconnected))
            return
        }
        // 0 and -1 are both shown under the success title, as present and not present. The listed
        // negative codes get their own messages; any other code gets a generic message with the
        // code shown.
        when (resultCode) {
            0 -> {
                updateResultView(getString(R.string.success_common_title), null, 0, getString(R.string.check_card_exist_status_yes))
            }

            -1 -> {
                updateResultView(getString(R.string.success_common_title), null, -1, getString(R.string.check_card_exist_status_no))
            }

            -73006 -> {
                updateResultView(getString(R.string.error_common_title), null, -73006, getString(R.string.card_exist_error_cl_off))
            }

            -72006 -> {
                updateResultView(getString(R.string.error_common_title), null, -72006, getString(R.string.card_exist_error_ct_off))
            }

            -70001 -> {
                updateResultView(getString(R.string.error_common_title), null, -70001, getString(R.string.card_exist_error_not_support))
            }

            else -> {
                updateResultView(getString(R.string.error_common_title), null, resultCode, getString(R.string.error_common_message))
            }
        }
    }

    /**
     * Sends one fixed command APDU to the chosen card type and shows the response and status
     * bytes. The first command is used for Magnetic, Contact, Contactless and unknown values;
     * Felica and the four Mifare types replace it. The call runs synchronously on the calling
     * thread.
     */
    fun apduTest(selectPosition: Int) {
        var apduCmd = HexUtil.parseHex("00A404000E325041592E5359532E444446303100")
        // Indexes a value array parallel to the displayed apdu_card_type list, so both arrays must
        // keep the same order.
        val card = resources.getStringArray(R.array.apdu_card_type_value)[selectPosition]
        val cardType = when (card) {
            "Magnetic" -> {
                0x01
            }

            "Contact" -> {
                0x02
            }

            "Contactless" -> {
                0x04
            }

            "Felica" -> {
                apduCmd = HexUtil.parseHex("00FFFF0100");
                0x20
            }

            "Classic_M1" -> {
                apduCmd = HexUtil.parseHex("00A4040007D276000085010100");
                0x80
            }

            "Ultralight_M0" -> {
                apduCmd = HexUtil.parseHex("00A4040007D276000085010100");
                0x08
            }

            "Plus_M2" -> {
                apduCmd = HexUtil.parseHex("00A4040007D276000085010100");
                0x100
            }

            "Desfire_M3" -> {
                apduCmd = HexUtil.parseHex("00A4040007D276000085010100");
                0x200
            }

            else -> {
                0
            }
        }

        updateTitle(getString(R.string.start_apdu))

        // Output holders the manager fills. A buffer left null is printed as the text null by
        // apendApduResult.
        val resultBuff = CustomByteArray()
        val swBuff = CustomByteArray()
        val resultCode =
            FinancialEngine.getCardReaderManager()?.transmitApdu(cardType, apduCmd, resultBuff, swBuff)
        if (resultCode != 0) {
            updateResultView(
                getString(R.string.execute_apdu_fail),
                null, resultCode,
                getString(R.string.error_common_message),
                apendApduResult(resultBuff, swBuff)
            )
        } else {
            updateResultView(getString(R.string.execute_apdu_success), null, null, null, apendApduResult(resultBuff, swBuff))
        }

        // Logged again after display, this time with a real null instead of the text null for
        // missing buffers.
        val rspResult = if (resultBuff.buffer != null) HexUtil.toHexString(resultBuff.buffer) else null
        val rswResult = if (swBuff.buffer != null) HexUtil.toHexString(swBuff.buffer) else null
        Log.d(TAG, "result: $resultCode, rspResult: $rspResult, rswResult: $rswResult")
    }

    private fun transmitApduWithCheckCard(selectPosition: Int) {
        updateTitle(getString(R.string.start_check_card))
        var cardType = 0
        val card = resources.getStringArray(R.array.apdu_card_type_value)[selectPosition]
        when (card) {
            "Magnetic" -> {
                Log.e(TAG, "APDU not support Magnetic card.")
                updateResultView(
                    getString(R.string.execute_apdu_fail),
                    null, -71000, getString(R.string.error_common_message)
                )
                return
            }

            "Contact" -> {
                cardType = 0x02
            }

            "Contactless" -> {
                cardType = 0x04
            }

            "Felica" -> {
                cardType = 0x20
            }
        }
        val resultCode = FinancialEngine.getCardReaderManager()?.checkCard(
            cardType, 10000,
            object : ICheckCardListener {
                override fun findMagstripeCard(info: Bundle?) {
                    Log.e(TAG, "APDU not support Magnetic card.")
                    updateResultView(
                        getString(R.string.execute_apdu_fail),
                        null, -71000, getString(R.string.error_common_message)
                    )
                }

                override fun findContactCard(info: Bundle?) {
                    transmitApdu(cardType)
                }

                override fun findContactlessCard(info: Bundle?) {
                    transmitApdu(cardType)
                }

                override fun findFelicaCard(info: Bundle?) {
                    transmitApdu(cardType)
                }

                override fun findMifareCard(info: Bundle?) {
                    Log.d(TAG, "findMifareCard")
                    transmitApdu(cardType)
                }

                override fun onError(code: Int, message: String?) {
                    Log.d(TAG, "APDU onError, code: $code, message: $message")
                    updateResultView(getString(R.string.check_card_error), null, code, message)
                }

                override fun onTimeout() {
                    updateTitle(getString(R.string.check_card_error_timeout))
                }
            }
        )

        if (resultCode != 0) {
            updateResultView(getString(R.string.check_card_error), null, resultCode)
        }
    }

    private fun transmitApdu(cardType: Int) {
        val apduCmd = if (cardType == 0x20) {
            HexUtil.parseHex("00FFFF0100")
        } else {
            HexUtil.parseHex("00A404000E325041592E5359532E444446303100")
        }
        updateTitle(getString(R.string.start_apdu))

        val resultBuff = CustomByteArray()
        val swBuff = CustomByteArray()
        val resultCode =
            FinancialEngine.getCardReaderManager()?.transmitApdu(cardType, apduCmd, resultBuff, swBuff)
        if (resultCode != 0) {
            updateResultView(
                getString(R.string.execute_apdu_fail),
                null, resultCode,
                getString(R.string.error_common_message),
                apendApduResult(resultBuff, swBuff)
            )
        } else {
            updateResultView(getString(R.string.execute_apdu_success), null, null, null, apendApduResult(resultBuff, swBuff))
        }

        val rspResult = if (resultBuff.buffer != null) HexUtil.toHexString(resultBuff.buffer) else null
        val rswResult = if (swBuff.buffer != null) HexUtil.toHexString(swBuff.buffer) else null
        Log.d(TAG, "result: $resultCode, rspResult: $rspResult, rswResult: $rswResult")
    }

    /**
     * @param positionDialogFunc  点击确认后执行方法
     */
    private fun showSingleChoiceDialog(title: String, arrayId: Int, positionDialogFunc: (position: Int) -> Unit) {
        // Starts at 0 to match the pre-checked item, so confirming without touching the list
        // passes 0.
        var select_position = 0  // 默认第一项
        val mDialog =
            AlertDialog.Builder(this, R.style.Theme_AlertDialog_Base)
        mDialog.setTitle(title)

        //确认按钮
        mDialog.setPositiveButton(
            getString(R.string.dialog_button_confirm)
        ) { dialog, _ ->
            run {
                Log.d(TAG, "PositiveButton position: $select_position")
                positionDialogFunc(select_position)
                dialog.dismiss()
            }
        }

        //取消按钮
        mDialog.setNegativeButton(
            getString(R.string.dialog_button_cancel)
        ) { dialog, _ -> dialog.dismiss() }

        // The item listener only records the choice. positionDialogFunc runs only from the
        // positive button, and cancel drops the choice.
        mDialog.setSingleChoiceItems(
            resources.getStringArray(arrayId),
            0
        ) { _, which: Int -> select_position = which }
        mDialog.show()
    }

    /**
     * @param positionDialogFunc 确认后执行方法，并返回已选项的key
     */
    private fun showCheckBoxChoiceDialog(title: String, arrayId: Int, positionDialogFunc: (positions: List<Int>) -> Unit) {
        // Collects checked indexes in click order, so callers that depend on order, such as
        // startCheck's reset and cardOpen's break, see the order the user checked.
        val positions = ArrayList<Int>()
        val mDialog =
            AlertDialog.Builder(this, R.style.Theme_AlertDialog_Base)
        mDialog.setTitle(title)

        // 确认按钮
        mDialog.setPositiveButton(
            getString(R.string.dialog_button_confirm)
        ) { dialog, _ ->
            run {
                Log.d(TAG, "selected position: ${positions.joinToString(",")}")
                positionDialogFunc(positions)
                dialog.dismiss()
            }
        }

        // 取消按钮
        mDialog.setNegativeButton(
            getString(R.string.dialog_button_cancel)
        ) { dialog, _ -> dialog.dismiss() }

        val cardTypeArray = resources.getStringArray(arrayId)
        // All items start unchecked, so positions stays empty until the user checks something;
        // empty confirms are rejected by the callers that test for it.
        val defaultArray = BooleanArray(resources.getStringArray(arrayId).size)
        defaultArray.indices.forEach { defaultArray[it] = false }
        mDialog.setMultiChoiceItems(
            cardTypeArray,
            defaultArray
        )
        { _, which: Int, isChecked: Boolean ->
            if (isChecked) {
                positions.add(which)
            } else {
                // Integer.valueOf selects remove(Object), which removes the value which. A plain
                // Int would call remove(index) and remove a different entry or throw.
                positions.remove(Integer.valueOf(which))
            }
        }
        mDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
        // 退出页面默认关闭寻卡和下电
        stopCheck()
        // Position 0 breaks cardOff's loop at once, so powerOff receives mask 0.
        cardOff(listOf(0))
    }

    /**
     * Builds an NDEF message from an external-type record, an Android application record for the
     * same domain and a text record. It is written through hceWriteTask on Dispatchers.IO.
     */
    @SuppressLint("SetTextI18n")
    private fun hceWrite() {
        val domain = "com.example.wallet"
        val type = "nfc"
        val externalData =
            "https://wallet.example/s/demo"
        // The URI text is encoded as US-ASCII bytes to form the external record's payload.
        val data = externalData.toByteArray(StandardCharsets.US_ASCII)
        val ndefExternalRecord = NdefRecord.createExternal(domain, type, data)

        val ndefAarRecord = NdefRecord.createApplicationRecord(domain)
        val text = "Hello,I am FinancialService."
        val record0 = NdefRecord.createTextRecord("", text)

        // Record order is fixed: external record first, application record second, text record
        // last.
        val ndefMessage = NdefMessage(arrayOf(ndefExternalRecord, ndefAarRecord, record0))
        lifecycleScope.launch(Dispatchers.IO) {
            hceWriteTask(ndefMessage, this@CardReaderActivity)
        }
    }

    /**
     * Builds four text records into one NDEF message and writes it through hceWrite512Task on
     * Dispatchers.IO.
     */
    @SuppressLint("SetTextI18n")
    private fun hceWrite512() {
        // 512 Bytes
        val type = "HceWrite512BytesTest"
        val text =
            "Hello,I am FinancialService, the function only test hceWrite 512 bytes data, and then " +
                    "what happened when the data is successful or failed"
        val record0 = NdefRecord.createTextRecord(type, text)
        val text1 = "Test data(1): 0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val record1 = NdefRecord.createTextRecord(type, text1)
        val text2 = "Test data(2): 0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ12345"
        val record2 = NdefRecord.createTextRecord(type, text2)
        val text3 = "the result is successful, that firmware is support feature; " +
                "the result is failed, that firmware is not support feature"
        val record3 = NdefRecord.createTextRecord(type, text3)

        val ndefMessage = NdefMessage(arrayOf(record0, record1, record2, record3))
        lifecycleScope.launch(Dispatchers.IO) {
            hceWrite512Task(ndefMessage, this@CardReaderActivity)
        }
    }

    /**
     * Reads HCE data in the background and shows it parsed as an NDEF message. Any earlier read job
     * is cancelled first, so only one read updates the view. powerOff(0x40) runs synchronously
     * before the new job starts. hceRead is called with 15; a null result, including one from a
     * missing manager, shows the error title.
     */
    @SuppressLint("SetTextI18n")
    private fun hceRead() {
        updateTitle(getString(R.string.hce_read))

        hceReadJob?.cancel()

        // 下电
        FinancialEngine.getCardReaderManager()?.powerOff(0x40)

        // Kept in hceReadJob so the next click can cancel it; lifecycleScope also cancels it when
        // the activity is destroyed.
        hceReadJob = lifecycleScope.launch(Dispatchers.IO) {
            val hceData = FinancialEngine.getCardReaderManager()?.hceRead(15)

            withContext(Dispatchers.Main) {
                hceReadResult(hceData)
            }
        }
    }

    /**
     * Runs OnceCheckTask's detectCard attempts on the calling dispatcher and hands back the view
     * update it ends with.
     */
    private fun onceCheckTask(detectNum: Int, activity: CardReaderActivity, cardType: Int) =
        OnceCheckTask(detectNum, activity, Ref.IntRef(), cardType, Ref.ObjectRef()).execute()

    private suspend fun mifareWriteTask(
        authType: Int, blockNo: Int, authKey: ByteArray, inputValues: List<String>,
        resultBuilder: StringBuilder, activity: CardReaderActivity
    ) = MifareWriteTask(authType, blockNo, authKey, inputValues, resultBuilder, activity).execute()

    /**
     * Shows what a detection task found: the tasks run on Dispatchers.IO and hand back their view
     * update, which runs here on Dispatchers.Main.
     */
    private fun updateResult(result: CardReaderActivity.() -> Unit, activity: CardReaderActivity) = activity.result()

    /**
     * Replaces the headline and clears the detail text, so any earlier result disappears.
     */
    fun updateTitle(title: String) {
        binding.tvResult.text = title
        binding.tvContent.text = ""
    }

    /**
     * Rebuilds the detail text from scratch: code and message lines first, then the preformatted
     * result, then known keys from the info bundle, one "key: value" line each. Null arguments and
     * absent keys produce no line. A cardType of -0x05 is shown as a resultCode with a
     * multiple-cards message instead of a type.
     */
    fun updateResultView(title: String, info: Bundle? = null, resultCode: Int? = null, message: String? = null, result: String? = null) {
        binding.tvContent.text = ""
        updateTitle(title)
        val content: StringBuilder = java.lang.StringBuilder()
        appendResultLine(content, "resultCode", resultCode)
        appendResultLine(content, "errorMessage", message)
        // The result text is forced to end with a newline so that bundle lines start on their own
        // line.
        if(!TextUtils.isEmpty(result)) {
            content.append(result)
            if (result?.endsWith("\n") == false) {
                content.append("\n")
            }
        }
        if(info!=null){
            if (info.containsKey("cardType")) {
                val cardType = info.getInt("cardType")
                if (cardType  == -0x05) {
                    appendResultLine(content, "resultCode", cardType)
                    appendResultLine(content, "errorMessage", "Multiple cards, Present a single card")
                } else {
                    appendResultLine(content, "cardType", cardType)
                }
            }
            if (info.containsKey("cardCategory")) {
                val cardCategory: Int = info.getInt("cardCategory")
                appendResultLine(content, "cardCategory", cardCategory)
            }
            if (info.containsKey("cardChannel")) {
                val cardChannel: Int = info.getInt("cardChannel")
                appendResultLine(content, "cardChannel", cardChannel)
            }
            // getByteArray gives null for an absent key, so each of the following blocks appends a
            // line only when its key is present. Identifiers are shown as hex, while track arrays
            // are decoded as text.
            val mSerialNum: ByteArray? = info.getByteArray("cardSerialNum")
            mSerialNum?.let {
                val serialNum = HexUtil.toHexString(mSerialNum)
                Log.d(TAG, "mSerialNum: $serialNum")
                appendResultLine(content, "serialNum", serialNum)
            }
            val mAttribute: ByteArray? = info.getByteArray("cardAttribute")
            mAttribute?.let {
                val attribute = HexUtil.toHexString(mAttribute)
                Log.d(TAG, "mAttribute: $attribute")
                appendResultLine(content, "attribute", attribute)
            }
            // Track data is sensitive card data, so only its length is logged
            val mTrack1: ByteArray? = info.getByteArray("cardTrack1")
            mTrack1?.let {
                val Track1 = String(mTrack1)
                Log.d(TAG, "Track1 length: ${Track1.length}")
                appendResultLine(content, "Track1", Track1)
            }
            val mTrack2: ByteArray? = info.getByteArray("cardTrack2")
            mTrack2?.let {
                val Track2 = String(mTrack2)
                Log.d(TAG, "Track2 length: ${Track2.length}")
                appendResultLine(content, "Track2", Track2)
            }
            val mTrack3: ByteArray? = info.getByteArray("cardTrack3")
            mTrack3?.let {
                val Track3 = String(mTrack3)
                Log.d(TAG, "Track3 length: ${Track3.length}")
                appendResultLine(content, "Track3", Track3)
            }
            val mIDm: ByteArray? = info.getByteArray("IDm")
            mIDm?.let {
                val IDm = HexUtil.toHexString(mIDm)
                Log.d(TAG, "mIDm: $IDm")
                appendResultLine(content, "mIDm", IDm)
            }
            // Values read under the PMm and RequestData keys are shown and logged under the labels
            // mPm and mRequestData.
            val mPm = info.getByteArray("PMm")
            mPm?.let {
                val IDm = HexUtil.toHexString(mPm)
                Log.d(TAG, "mPm: $IDm")
                appendResultLine(content, "mPm", IDm)
            }
            val mRequestData = info.getByteArray("RequestData")
            mRequestData?.let {
                val IDm = HexUtil.toHexString(mRequestData)
                Log.d(TAG, "mRequestData: $IDm")
                appendResultLine(content, "mRequestData", IDm)
            }
        }
        // trimEnd drops the newline left by the last appended line.
        binding.tvContent.text = content.trimEnd()
    }

    /**
     * Skips null so optional fields disappear; other values use toString. For example, key
     * resultCode with value 0 gives "resultCode: 0" followed by a newline.
     */
    private fun appendResultLine(sb: StringBuilder, key: String, obj: Any?) {
        if (obj == null) {
            return
        }
        sb.append(key + ": " + obj + "\n")
    }

    /**
     * Formats the response and status buffers as two hex lines. An absent buffer is written as the
     * text null, so both lines always appear.
     */
    private fun apendApduResult(rspByteArray: CustomByteArray?, rswByteArray: CustomByteArray?): String {

        val content: StringBuilder = java.lang.StringBuilder()
        val rspResult = if (rspByteArray?.buffer != null) HexUtil.toHexString(rspByteArray.buffer) else "null"
        val rswResult = if (rswByteArray?.buffer != null) HexUtil.toHexString(rswByteArray.buffer) else "null"
        Log.d(TAG, "rspResult: $rspResult, rswResult: $rswResult")
        appendResultLine(content, "rspByteArray", rspResult)
        appendResultLine(content, "rswByteArray", rswResult)
        return content.toString().trimEnd()
    }
}
