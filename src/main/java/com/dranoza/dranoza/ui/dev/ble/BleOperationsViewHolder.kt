package com.dranoza.dranoza.ui.dev.ble

import androidx.recyclerview.widget.RecyclerView

import com.dranoza.dranoza.databinding.BleOperationBinding

/**
 * Keeps a row's generated binding next to its root view, so its views stay reachable without
 * lookups.
 */
class BleOperationsViewHolder(val binding: BleOperationBinding) : RecyclerView.ViewHolder(binding.root)
