/*
 * Shows devices as single-select rows, each a rounded pill holding the device name. The adapter
 * owns the device list and the selected position. The view holder reads and writes that position
 * when a row is tapped, so selection follows the row index rather than the device. updateData
 * replaces the whole list and, by default, drops the selection.
 */
package com.pelvelin.sdk.demo.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvelin.sdk.demo.R
import com.pelvelin.sdk.demo.model.DeviceData

class DeviceListAdapter(
    private val onItemClick: (DeviceData) -> Unit
) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

    private val devices = mutableListOf<DeviceData>()
    /**
     * Index of the highlighted row, or NO_POSITION when none is selected. Because it is only an
     * index into devices, after updateData with resetSelection false it points at whatever device
     * now sits at that index.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device, parent, false)
        return DeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // The selected flag is recomputed on every bind, so notifyItemChanged on a position is
        // enough to restyle that row.
        holder.bind(devices[position], position == selectedPosition, onItemClick)
    }

    override fun getItemCount(): Int = devices.size

    fun updateData(newDevices: List<DeviceData>, resetSelection: Boolean = true) {
        devices.clear()
        devices.addAll(newDevices)
        if (resetSelection) {
            selectedPosition = RecyclerView.NO_POSITION
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        devices.clear()
        notifyDataSetChanged()
    }

    inner class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val deviceName: TextView = itemView.findViewById(R.id.device_address)

        // Rounded pill background; posted so the measured height is available
        private fun applyItemStyle(itemView: View, isSelected: Boolean) {
            itemView.post {
                val height = itemView.height
                // Half the height makes both short ends fully round; for example, a 96 px row gets
                // a 48 px radius.
                val cornerRadius = height / 2f
                val background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setCornerRadius(cornerRadius)
                    if (isSelected) {
                        setColor(0xFFBDBDBD.toInt())
                        setStroke(2, 0xFF6750A4.toInt())
                    } else {
                        setColor(0xFFE8DEF8.toInt())
                        setStroke(1, 0xFFCAC4D0.toInt())
                    }
                }
                itemView.background = background
            }
        }

        fun bind(device: DeviceData, isSelected: Boolean, onItemClick: (DeviceData) -> Unit) {
            deviceName.text = device.name
            applyItemStyle(itemView, isSelected)

            itemView.setOnClickListener {
                val previousSelected = selectedPosition
                // The previous and new rows are both re-bound, so one loses its highlight and the
                // other gains it; the caller's callback runs after those refreshes are queued.
                selectedPosition = adapterPosition
                if (previousSelected != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previousSelected)
                }
                notifyItemChanged(selectedPosition)

                onItemClick(device)
            }
        }
    }
}
