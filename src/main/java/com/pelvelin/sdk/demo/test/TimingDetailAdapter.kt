/*
 * Shows a scrolling list of timing records, either transaction records or card-reader check
 * records, by turning each raw record into a display item with its text already formatted. Callers
 * pass records to updateTransRecords or updateCardRecords, which replace the whole list and redraw
 * it. getItemViewType picks a layout from the item's sealed subtype, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder casts the item to the type its holder expects. Dates
 * and result codes are formatted once per update, so binding only fills string resources.
 */
package com.pelvelin.sdk.demo.test

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvelin.sdk.demo.R
import com.pelvelin.sdk.demo.data.TimingCardReaderRecord
import com.pelvelin.sdk.demo.data.TimingTransRecord
import com.pelvelin.sdk.demo.databinding.ItemTimingCardDetailBinding
import com.pelvelin.sdk.demo.databinding.ItemTimingDetailBinding
import com.pelvelin.sdk.demo.util.TimingUtil
import com.tordedex.financial.util.emv.ErrorCodeType
import java.text.SimpleDateFormat
import java.util.Locale

class TimingDetailAdapter(
    private var items: List<DetailItem> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_TRANS = 1
        private const val VIEW_TYPE_CARD_READER = 2

        /**
         * One SimpleDateFormat is shared by every adapter instance, and the class is not
         * thread-safe, so updates that format dates must not run at the same time on different
         * threads.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        // Result codes 1, 2, 4, 5 and 6 all count as a successful transaction
        private fun getTransResultText(transResult: Int): String {
            return if (transResult == 1 || transResult == 2 || transResult == 4 || transResult == 5 || transResult == 6) {
                "Success"
            } else {
                // Any other code goes to the ErrorCodeType lookup, so a code of 3 shows that
                // lookup's text instead of "Success".
                ErrorCodeType.getErrorCodeType(transResult)
            }
        }

        private fun getCheckResultText(checkResult: Int): String {
            // A 0 shows "Success", a -1 shows "Timeout", and any other value such as 7 shows
            // "Error(7)".
            return when (checkResult) {
                0 -> "Success"
                -1 -> "Timeout"
                else -> "Error($checkResult)"
            }
        }
    }

    fun updateTransRecords(newRecords: List<TimingTransRecord>) {
        // The new list holds only transaction items, so a list never mixes both kinds, and an
        // empty input clears the list.
        items = newRecords.map { record ->
            DetailItem.TransItem(
                timeText = dateFormat.format(record.transDate.time),
                resultText = getTransResultText(record.transResult),
                cardTypeText = TimingUtil.getDeviceTypeName(record.cardType),
                confirmCardTypeDuration = record.confirmCardTypeTime,
                cardReadSuccessDuration = record.cardReadSuccessTime
            )
        }
        // The whole list is redrawn, because old and new items are not compared.
        notifyDataSetChanged()
    }

    fun updateCardRecords(newRecords: List<TimingCardReaderRecord>) {
        // The card reader's cardReadSuccessTime fills CheckDuration. As with transactions, this
        // replaces every current item.
        items = newRecords.map { record ->
            DetailItem.CardReaderItem(
                timeText = dateFormat.format(record.checkDate.time),
                resultText = getCheckResultText(record.checkResult),
                cardTypeText = TimingUtil.getCheckCardTypeName(record.cardType),
                CheckDuration = record.cardReadSuccessTime
            )
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than VIEW_TYPE_TRANS gets the card-reader layout.
        return when (viewType) {
            VIEW_TYPE_TRANS -> {
                val binding = ItemTimingDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TransViewHolder(binding)
            }
            else -> {
                val binding = ItemTimingCardDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CardReaderViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType chose this holder's layout from the same item's
        // subtype. onCreateViewHolder builds only these two holder kinds, so no other branch is
        // needed.
        when (holder) {
            is TransViewHolder -> holder.bind(items[position] as DetailItem.TransItem)
            is CardReaderViewHolder -> holder.bind(items[position] as DetailItem.CardReaderItem)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // DetailItem is sealed, so this when covers every case, and adding a subtype forces a new
        // branch here.
        return when (items[position]) {
            is DetailItem.TransItem -> VIEW_TYPE_TRANS
            is DetailItem.CardReaderItem -> VIEW_TYPE_CARD_READER
        }
    }

    sealed class DetailItem {
        data class TransItem(
            val timeText: String,
            val resultText: String,
            val cardTypeText: String,
            val confirmCardTypeDuration: Long,
            val cardReadSuccessDuration: Long
        ) : DetailItem()

        data class CardReaderItem(
            val timeText: String,
            val resultText: String,
            val cardTypeText: String,
            val CheckDuration: Long
        ) : DetailItem()
    }

    class TransViewHolder(private val binding: ItemTimingDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DetailItem.TransItem) {
            // Each label resource is a format string that takes one argument: the text prepared in
            // the update methods.
            binding.tvTransTime.text = binding.root.context.getString(R.string.label_trans_time, item.timeText)
            binding.tvTransResult.text = binding.root.context.getString(R.string.label_trans_result, item.resultText)
            binding.tvCardType.text = binding.root.context.getString(R.string.label_card_type, item.cardTypeText)
            binding.tvConfirmCardTypeDuration.text = binding.root.context.getString(
                R.string.label_confirm_card_type_duration,
                TimingUtil.formatTimeMs(item.confirmCardTypeDuration)
            )
            binding.tvCardReadSuccessDuration.text = binding.root.context.getString(
                R.string.label_card_read_success_duration,
                TimingUtil.formatTimeMs(item.cardReadSuccessDuration)
            )
        }
    }

    class CardReaderViewHolder(private val binding: ItemTimingCardDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DetailItem.CardReaderItem) {
            binding.tvCheckTime.text = binding.root.context.getString(R.string.label_check_time, item.timeText)
            binding.tvCheckResult.text = binding.root.context.getString(R.string.label_check_result, item.resultText)
            // Card-reader rows reuse the transaction rows' card type label, but their text comes
            // from getCheckCardTypeName.
            binding.tvCardType.text = binding.root.context.getString(R.string.label_card_type, item.cardTypeText)
            binding.tvCheckCardDuration.text = binding.root.context.getString(
                R.string.label_check_card_duration,
                TimingUtil.formatTimeMs(item.CheckDuration)
            )
        }
    }
}
