/*
 * Holds one port row, keeping its port-name text and open button from the view binding for the
 * adapter to fill.
 */
package com.pelvelin.sdk.demo.view.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvelin.sdk.demo.databinding.ItemPortOpenBinding
import com.google.android.material.button.MaterialButton

class PortViewHolder(private val binding: ItemPortOpenBinding) : RecyclerView.ViewHolder(binding.root) {
    val portInfo: TextView = binding.textPortName
    val open: MaterialButton = binding.btnOpenPort
}
