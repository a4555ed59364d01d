/*
 * Shows port names in a RecyclerView. Each bound row gets its name as text and a new
 * ItemViewClickListener that carries that name, the application and the device-list callback.
 * refreshPort replaces the names and redraws every row.
 */
package com.pelvelin.sdk.demo.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvelin.sdk.demo.MyApplication
import com.pelvelin.sdk.demo.databinding.ItemPortOpenBinding
import com.pelvelin.sdk.demo.model.DeviceData

class PortAdapter(
    private val myApplication: MyApplication,
    private val mContext: Context,
    private val info: MutableList<String>?,
    private val onClick1: (List<DeviceData>) -> Unit
) :
    RecyclerView.Adapter<PortViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortViewHolder {
        val binding = ItemPortOpenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PortViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PortViewHolder, position: Int) {
        // The same index picks both the shown text and the port name handed to the click listener,
        // so the row and its button always agree.
        val currentPosition = holder.adapterPosition
        holder.portInfo.text = info?.get(currentPosition).toString()
        holder.open.setOnClickListener(ItemViewClickListener(myApplication,mContext,info?.get(currentPosition),onClick1))
    }

    fun refreshPort(data: MutableList<String>) {
        // Clears and refills the list given to the constructor in place, so the caller's list
        // changes too; with a null list only the redraw happens.
        info?.clear()
        info?.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return info?.size ?:0
    }
}
