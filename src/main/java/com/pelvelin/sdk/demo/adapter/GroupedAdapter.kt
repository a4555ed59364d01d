/*
 * Renders a flat list of section headers and tappable function rows in one RecyclerView, choosing
 * a layout for each position from the item's subtype. The item list is fixed at construction, and
 * only the result shown for each function row can change afterwards. A caller reports a result
 * through updateItemStatus, which records it and re-binds that row. The row is then tinted green
 * for true and red for false, and its layout background is restored for null. Taps on function
 * rows go straight to onItemClick.
 */
package com.pelvelin.sdk.demo.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvelin.sdk.demo.R
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.databinding.PreferenceCategoryBinding
import com.pelvelin.sdk.demo.databinding.PreferenceTwoLineBinding

class GroupedAdapter(
    private val items: List<Function>,
    private val onItemClick: (Function.FunctionItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Result for each function row. A null value and a missing key both mean there is no result to
     * show.
     */
    private val itemStatusMap = mutableMapOf<Function.FunctionItem, Boolean?>()

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_FUNCTION = 1
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while Header and FunctionItem are the
        // only Function subtypes. A new subtype needs a branch here and in onBindViewHolder, and a
        // view type in onCreateViewHolder.
        return when (items[position]) {
            is Function.Header -> TYPE_HEADER
            is Function.FunctionItem -> TYPE_FUNCTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = PreferenceCategoryBinding.inflate(layoutInflater, parent, false)
                HeaderViewHolder(binding)
            }

            TYPE_FUNCTION -> {
                val binding = PreferenceTwoLineBinding.inflate(layoutInflater, parent, false)
                FunctionViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts hold because getItemViewType chose the holder type from the same item at
        // this position.
        when (val item = items[position]) {
            is Function.Header -> (holder as HeaderViewHolder).bind(item)
            is Function.FunctionItem -> (holder as FunctionViewHolder).bind(item)
        }
    }

    fun updateItemStatus(item: Function.FunctionItem, status: Boolean?) {
        itemStatusMap[item] = status
        // If no row matches, the status is still stored, but nothing is redrawn.
        val position = findItemPosition(item)
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    /**
     * Matches on the function's group and name instead of object identity and returns the first
     * hit, so two rows sharing both values resolve to the earlier index.
     */
    private fun findItemPosition(target: Function.FunctionItem): Int {
        items.forEachIndexed { index, item ->
            if (item is Function.FunctionItem &&
                item.functionEnum.group == target.functionEnum.group &&
                item.functionEnum.functionName == target.functionEnum.functionName) {
                return index
            }
        }
        return -1
    }

    inner class HeaderViewHolder(private val binding: PreferenceCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Function.Header) {
            // A group name of -1 marks a header without a title, and that row is collapsed with
            // GONE. The else branch sets VISIBLE again because holders are recycled.
            if (item.groupName == -1) {
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
                // Only the start padding is replaced with the shared page inset; top, end and
                // bottom keep the layout's values.
                binding.root.setPaddingRelative(
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.page_common_padding_lr),
                    binding.root.paddingTop,
                    binding.root.paddingEnd,
                    binding.root.paddingBottom
                )
                binding.groupName.text = binding.root.context.getString(item.groupName)
                binding.groupName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.category
                    )
                )
                binding.groupName.setTypeface(null, Typeface.BOLD)
            }
        }
    }

    inner class FunctionViewHolder(private val binding: PreferenceTwoLineBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val defaultBackground = binding.root.background?.constantState

        fun bind(item: Function.FunctionItem) {
            binding.root.setPaddingRelative(
                binding.root.context.resources.getDimensionPixelSize(R.dimen.page_common_padding_lr),
                binding.root.paddingTop,
                binding.root.paddingEnd,
                binding.root.paddingBottom
            )
            binding.titleText.text = binding.root.context.getString(item.functionEnum.functionName)

            // The summary is a string resource id that may be null or -1 to mean none, in which
            // case the summary text is cleared.
            if (item.functionEnum.functionSummary != null && item.functionEnum.functionSummary != -1) {
                binding.summaryText.text =
                    binding.root.context.getString(item.functionEnum.functionSummary!!)
            } else {
                binding.summaryText.text = ""
            }

            binding.root.setOnClickListener {
                onItemClick(item)
            }

            // Looking up an item that is not in the map yields null, so rows without a reported
            // result fall through to the branch that restores the layout background.
            when (itemStatusMap[item]) {
                true -> binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        android.R.color.holo_green_light
                    )
                )
                false -> binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        android.R.color.holo_red_light
                    )
                )
                else -> binding.root.background = defaultBackground?.newDrawable()
            }
        }
    }
}
