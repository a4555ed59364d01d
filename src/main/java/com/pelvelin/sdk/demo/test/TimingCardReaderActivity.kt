/*
 * Times how long the card reader takes to find a card and keeps a timing record for each attempt.
 * The start button opens a multi-choice dialog, and the positions the user confirms go to
 * startCheck. startCheck turns them into a card-type bitmask, notes the start time and calls
 * checkCard with a listener. Every listener outcome, and a failed start, runs onCardReadFinished
 * to work out the elapsed time and hand a record to TimingTestActivity; showResult then prints it.
 * checkStartElapsedTime ties these steps together: it is nonzero only while a detection is being
 * timed.
 */
package com.pelvelin.sdk.demo.test

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.annotation.ArrayRes
import androidx.appcompat.app.AlertDialog
import com.pelvelin.sdk.demo.R
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.data.TimingCardReaderRecord
import com.pelvelin.sdk.demo.databinding.ActivityTimingCardReaderBinding
import com.pelvelin.sdk.demo.util.TimingUtil
import com.tordedex.financial.cardreader.ICheckCardListener
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil
import java.util.Calendar

/**
 * This demo uses cardReaderManager to time card detection and record the results.
 */
class TimingCardReaderActivity : BaseActivity<ActivityTimingCardReaderBinding>() {
    private val TAG: String = "TimingCardReaderActivit"
    private lateinit var binding: ActivityTimingCardReaderBinding
    /**
     * Uptime in milliseconds from SystemClock.elapsedRealtime when detection began; 0 means
     * nothing is being timed, and onCardReadFinished sets it back to 0, so one run yields at most
     * one record.
     */
    private var checkStartElapsedTime: Long = 0L
    /**
     * Wall-clock start of the current run, stored in the record; the duration comes from the
     * elapsed-time field instead, so changes to the device clock do not skew it.
     */
    private var checkStartDate: Calendar = Calendar.getInstance()

    // Mifare type recorded when a Mifare card is found; if several Mifare types are selected, the last one is used.
    private var selectedMifareCardType: Int = 0


    override fun getContentViewBinding(): ActivityTimingCardReaderBinding {
        // Stores the inflated binding in this class's own field so the private helpers below use
        // the same instance that is returned to the base class.
        binding = ActivityTimingCardReaderBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        title = resources.getString(R.string.btn_text_cardreader_time_test_title)
        initView()
    }

    private fun initView() {


        // Only a confirmed selection reaches startCheck; cancelling the dialog leaves any running
        // detection as it is.
        binding.btStartCheck.setOnClickListener {
            showCheckBoxChoiceDialog(
                getString(R.string.select_card_type),
                R.array.check_card_type
            ) {
                this.startCheck(it)
            }
        }

        binding.btStopCheck.setOnClickListener {
            stopCheck()
        }
        binding.btTimingStats.setOnClickListener {
            TimingDetailActivity.startForCardReader(this)
        }
    }

    private fun showCheckBoxChoiceDialog(
        title: String,
        @ArrayRes array: Int,
        confirmFunction: (List<Int>) -> Unit
    ) {
        // Positions in the order the user ticked them; startCheck depends on this order because
        // position 0 clears any bits set before it.
        val array2 = ArrayList<Int>()
        val builder =
            AlertDialog.Builder(this, R.style.Theme_AlertDialog_Base)
        builder.setTitle(title)

        builder.setPositiveButton(getString(R.string.dialog_button_confirm)) { dialog: DialogInterface, which: Int ->
            Log.d(TAG, "selected position: " + array2.joinToString(","))
            // The list is passed on as it stands, so it may be empty, and startCheck answers that
            // with a toast.
            confirmFunction(array2)
            dialog.dismiss()
        }
        builder.setNegativeButton(getString(R.string.dialog_button_cancel)) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        val items = resources.getStringArray(array)
        val length = resources.getStringArray(array).size
        // Every opening builds a fresh list and array, so all items start unchecked each time.
        val selected = BooleanArray(length)
        for (i in 0 until length) {
            selected[i] = false
        }
        // Unticking calls remove with an Int on a MutableList<Int>, which Kotlin resolves to
        // removing that value, not the item at that index, so the position is dropped wherever it
        // sits in the list.
        builder.setMultiChoiceItems(items, selected) { dialog: DialogInterface, which: Int, isChecked: Boolean ->
            if (isChecked) {
                array2.add(which)
            } else {
                array2.remove(which)
            }
        }

        builder.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops detection first, then powers off with only position 0. That makes cardOff's loop
        // break at once, so powerOff receives 0.
        stopCheck()
        cardOff(listOf(0))
    }

    /**
     * The title goes to tvResult and the detail lines to tvInfo; each call replaces both, so a
     * later call overwrites earlier output. Lines are appended in a fixed order: error code,
     * message, duration, then card fields, with isFelica choosing which bundle keys are read.
     */
    private fun showResult(
        title: String, bundle: Bundle? = null,
        errorCode: Int? = null,
        errorMessage: String? = null,
        checkDurationMs: Long? = null,
        isFelica: Boolean = false
    ) {
        binding.tvResult.text = title
        val result = StringBuilder()
        if (errorCode != null) {
            result.append("ErrorCode: ").append(errorCode).append("\n")
        }
        if (errorMessage != null) {
            result.append("ErrorMessage: ").append(errorMessage).append("\n")
        }

        if (checkDurationMs != null) {
            result
                .append(
                    getString(
                        R.string.label_timing_check_card_time,
                        TimingUtil.formatTimeMs(checkDurationMs)
                    )
                )
                .append("\n")
        }
        if (bundle != null) {
            if (isFelica) {
                appendFelicaInfo(result, bundle)
            } else {
                appendCardInfo(result, bundle)
            }
        }

        // trim drops the trailing newline of the last line; with no details, tvInfo becomes empty.
        binding.tvInfo.text = result.toString().trim()
    }

    /**
     * Reads the IDm, PMm and RequestData byte arrays and shows each as hex only when it is present
     * in the bundle.
     */
    private fun appendFelicaInfo(result: StringBuilder, bundle: Bundle) {
        val mIDm = bundle.getByteArray("IDm")
        if (null != mIDm) {
            Log.d(TAG, "mIDm: " + HexUtil.toHexString(mIDm))
            result.append("mIDm: ").append(HexUtil.toHexString(mIDm)).append("\n")
        }
        val mPMm = bundle.getByteArray("PMm")
        if (null != mPMm) {
            Log.d(TAG, "mPm: " + HexUtil.toHexString(mPMm))
            result.append("mPm: ").append(HexUtil.toHexString(mPMm)).append("\n")
        }
        val mRequestData =
            bundle.getByteArray("RequestData")
        if (null != mRequestData) {
            Log.d(TAG, "mRequestData: " + HexUtil.toHexString(mRequestData))
            result.append("mRequestData: ").append(HexUtil.toHexString(mRequestData)).append("\n")
        }
    }

    private fun appendCardInfo(result: StringBuilder, bundle: Bundle) {
        val cardType = bundle.getInt("cardType")
        // A card type of -5 is shown as an error pair instead of a CardType line, but category,
        // channel and the other fields are still appended after it.
        if (cardType == -5/*CARD_TYPE_MULTI_CARD*/) {
            result
                .append("ErrorCode: ")
                .append(cardType)
                .append("\n")
            result
                .append("ErrorMessage: ")
                .append("Multiple cards, Present a single card")
                .append("\n")
        } else {
            result
                .append("CardType: ")
                .append(cardType)
                .append("\n")
        }
        // getInt returns 0 when the key is absent, so a missing category or channel prints as 0.
        result
            .append("CardCategory: ")
            .append(bundle.getInt("cardCategory"))
            .append("\n")
        result
            .append("CardChannel: ")
            .append(bundle.getInt("cardChannel"))
            .append("\n")
        val mSerialNum =
            bundle.getByteArray("cardSerialNum")
        if (null != mSerialNum) {
            Log.d(TAG, "mSerialNum: " + HexUtil.toHexString(mSerialNum))
            result.append("SerialNum: ").append(HexUtil.toHexString(mSerialNum)).append("\n")
        }
        val attribute = bundle.getByteArray("cardAttribute")
        if (null != attribute) {
            Log.d(TAG, "mAttribute: " + HexUtil.toHexString(attribute))
            result.append("mAttribute: ").append(HexUtil.toHexString(attribute)).append("\n")
        }
        //Track Data
        val track1 = bundle.getByteArray("cardTrack1")
        // Track data are decoded as UTF-8 text by Kotlin's String(ByteArray), unlike the fields
        // above, which are printed as hex.
        if (null != track1) {
            result.append("Track1: ").append(String(track1)).append("\n")
        }
        val track2 = bundle.getByteArray("cardTrack2")
        if (null != track2) {
            result.append("Track2: ").append(String(track2)).append("\n")
        }
        val track3 = bundle.getByteArray("cardTrack3")
        if (null != track3) {
            result.append("Track3: ").append(String(track3)).append("\n")
        }
    }


    private fun startCheck(selectPositions: List<Int>) {

        //Determine the card types to be detected
        if (selectPositions.isEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.select_card_type_none_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Maps dialog positions to checkCard bits: 1→1, 2→2, 3→4, 4→32, 5→8, 6→128, 7→256, 8→512.
        // For example, [1, 3] gives 1 or 4 = 5, and [2, 0, 3] gives 4 because position 0 wipes the
        // 2 set before it.
        var cardTypes = 0
        var mifareCardType = 0
        selectPositions.forEach { checkCardType ->
            if (checkCardType == 0) {
                // Position 0 resets the mask instead of adding a bit, so only the selections
                // ticked after it remain; [0] alone sends 0 to checkCard.
                cardTypes = 0
            }
            if (checkCardType == 1) {
                cardTypes = cardTypes or 1
            }
            if (checkCardType == 2) {
                cardTypes = cardTypes or 2
            }
            if (checkCardType == 3) {
                cardTypes = cardTypes or 4
            }
            if (checkCardType == 4) {
                cardTypes = cardTypes or 32
            }
            // Mifare positions also keep their bit in mifareCardType; when several are ticked, the
            // last in tick order wins, so [6, 5] keeps 8.
            if (checkCardType == 5) {
                cardTypes = cardTypes or 8
                mifareCardType = 8
            }
            if (checkCardType == 6) {
                cardTypes = cardTypes or 128
                mifareCardType = 128
            }
            if (checkCardType == 7) {
                cardTypes = cardTypes or 256
                mifareCardType = 256
            }
            if (checkCardType == 8) {
                cardTypes = cardTypes or 512
                mifareCardType = 512
            }
        }
        // Kept in a field because findMifareCard runs later and uses it for both the record's card
        // type and the result title.
        selectedMifareCardType = mifareCardType
        //Start detection
        checkStartElapsedTime = SystemClock.elapsedRealtime()
        // The start time must be set before checkCard, so that a callback fired during the call,
        // or the failure branch below, finds a running timer.
        checkStartDate = Calendar.getInstance()
        showResult(getString(R.string.start_check_card))

        // The timeout is 5 * 1000 = 5000 ms. Each find callback records result 0 and a card type
        // equal to the mask bit it matches (1, 2, 4, 32, or the saved Mifare bit); errors and the
        // timeout record type 0 with the error code.
        val result = FinancialEngine.getCardReaderManager()?.checkCard(
            cardTypes, 5 * 1000, object : ICheckCardListener {
                override fun findMagstripeCard(info: Bundle) {
                    Log.d(TAG, "findMagstripeCard! ")
                    val costTime = onCardReadFinished(1, 0)
                    showResult(
                        getString(R.string.find_magstripe_card),
                        info, checkDurationMs = costTime
                    )
                }

                override fun findContactCard(info: Bundle) {
                    Log.d(TAG, "findContactCard! ")
                    val costTime = onCardReadFinished(2, 0)
                    showResult(
                        getString(R.string.find_contact_card),
                        info, checkDurationMs = costTime
                    )

                }

                override fun findContactlessCard(info: Bundle) {
                    Log.d(TAG, "findContactlessCard! ")
                    val costTime = onCardReadFinished(4, 0)
                    showResult(
                        getString(R.string.find_contactless_card),
                        info, checkDurationMs = costTime
                    )
                }

                override fun findFelicaCard(info: Bundle) {
                    Log.d(TAG, "findFelicaCard! ")
                    val costTime = onCardReadFinished(32, 0)
                    showResult(
                        getString(R.string.find_felica_card),
                        info,
                        checkDurationMs = costTime,
                        isFelica = true
                    )

                }

                override fun findMifareCard(info: Bundle) {
                    Log.d(TAG, "findMifareCard! ")
                    // The Mifare callback carries no type of its own here, so the type saved from
                    // the dialog is what gets recorded, even if several Mifare types were
                    // selected.
                    val costTime = onCardReadFinished(selectedMifareCardType, 0)

                    showResult(
                        getMifareFindTitle(selectedMifareCardType),
                        info, checkDurationMs = costTime
                    )
                }

                override fun onError(code: Int, message: String?) {
                    Log.d(TAG, "onError! ")
                    val costTime = onCardReadFinished(0, code)
                    showResult(
                        getString(R.string.check_card_error),
                        errorCode = code,
                        errorMessage = message,
                        checkDurationMs = costTime
                    )
                }

                override fun onTimeout() {
                    Log.d(TAG, "onTimeout! ")
                    // The timeout is recorded as result -1, the same code that is shown to the
                    // user.
                    val costTime = onCardReadFinished(0, -1)
                    showResult(
                        getString(R.string.check_card_error),
                        errorCode = -1,
                        errorMessage = "Time out.",
                        checkDurationMs = costTime
                    )
                }

            }
        )
        // A null result means getCardReaderManager returned null and no detection started; it is
        // reported as -2. Any nonzero return also ends the timing here, so the record holds the
        // start failure.
        if (result == null || result != 0) {
            val errorCode = result ?: -2
            //start failed
            val costTime = onCardReadFinished(0, errorCode)
            showResult(
                getString(R.string.check_card_error),
                errorCode = errorCode,
                checkDurationMs = costTime
            )
        }
    }

    /**
     * Maps the saved Mifare bit back to a title; 0 or any other value gets the generic Mifare
     * title.
     */
    private fun getMifareFindTitle(mifareType: Int): String {
        return when (mifareType) {
            8 ->
                getString(R.string.find_mifare_ultralight_card)

            128 ->
                getString(R.string.find_mifare_classic_card)

            256 ->
                getString(R.string.find_mifare_plus_card)

            512 ->
                getString(R.string.find_mifare_desfire_card)

            else ->
                getString(R.string.find_mifare_card)
        }
    }

    /**
     * Called when card detection ends (card found, error or timeout). It records the start date, the result, the card type and the time consumed, and returns the time consumed, or null if no detection is running.
     */
    private fun onCardReadFinished(cardType: Int, checkResult: Int): Long? {
        // Returns null when no run is being timed, which happens before any start and after a run
        // has already been recorded, for example if a callback arrives after the start-failure
        // branch.
        if (checkStartElapsedTime <= 0) {
            return null
        }
        // For example, a start at 10000 ms of uptime and a find at 10850 ms give 850 ms.
        val costTime = SystemClock.elapsedRealtime() - checkStartElapsedTime
        TimingTestActivity.addTimingCardReaderRecord(
            TimingCardReaderRecord(
                checkStartDate,
                checkResult,
                cardType,
                costTime
            )
        )
        // Clearing the start marks the run finished, so later callbacks for it return null and add
        // no record.
        checkStartElapsedTime = 0
        return costTime
    }

    /**
     * Shows a start message, then replaces it with success or failure. A null manager counts as
     * failure, and because its error code is null, no ErrorCode line is printed.
     */
    private fun stopCheck() {
        showResult(getString(R.string.stop_check_card))
        val result: Int? = FinancialEngine.getCardReaderManager()?.stopCheck()
        if (result == null || result != 0) {
            showResult(getString(R.string.stop_check_card_fail), errorCode = result)
        } else {
            showResult(getString(R.string.stop_check_card_success))
        }
    }

    /**
     * Builds the powerOff mask in delayTime from positions 1→1, 2→2, 3→4, 4→32 and 5→64, so [1, 4]
     * gives 33. Unlike startCheck, position 0 ends the loop, so positions after it are ignored and
     * [0] sends 0.
     */
    private fun cardOff(selectPositions: List<Int>) {
        //Determine the card types to be powered off
        if (selectPositions.isEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.select_card_type_none_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        showResult(getString(R.string.start_card_power_off))

        //Determine the card types to be operated
        var delayTime = 0
        for (checkCardType in selectPositions) {
            if (checkCardType == 0) {
                break
            }
            if (checkCardType == 1) {
                delayTime = delayTime or 1
            }
            if (checkCardType == 2) {
                delayTime = delayTime or 2
            }
            if (checkCardType == 3) {
                delayTime = delayTime or 4
            }
            if (checkCardType == 4) {
                delayTime = delayTime or 32
            }
            if (checkCardType == 5) {
                delayTime = delayTime or 64
            }
        }

        //Start operation
        val result: Int? = FinancialEngine.getCardReaderManager()?.powerOff(delayTime)
        // As in stopCheck, a null manager or a nonzero return shows the failure title, and a null
        // code adds no error line.
        if (result == null || result != 0) {
            showResult(getString(R.string.card_power_off_fail), errorCode = result)
        } else {
            showResult(getString(R.string.card_power_off_success))
        }
    }
}
