/*
 * Binds the recorded BLE interactions held in BleHistoryRepository to a RecyclerView, one row per
 * entry. It uses the same decoding as BleInteraction.toString, but spreads the parts across
 * separate views.
 */
package com.dranoza.dranoza.ui.dev.ble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.ble21.BleOperation
import com.dranoza.ble21.io.ZipCharacteristic
import com.dranoza.dranoza.ble.CarStatus
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.databinding.BleOperationBinding
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.toHexString

class BleOperationsAdapter constructor(val repository: BleHistoryRepository, val timeHelper: TimeHelper): RecyclerView.Adapter<BleOperationsViewHolder>() {

    override fun getItemCount(): Int {
        // The count is read from the repository on each call, and the adapter keeps no copy of its
        // own. getCount and interactions must stay in step, or binding a position can go out of
        // range.
        return repository.getCount()
    }

    override fun onBindViewHolder(holder: BleOperationsViewHolder, position: Int) {
        val opData = repository.interactions[position]
        opData.setBleOperationsViewState(holder.binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleOperationsViewHolder {
        return BleOperationsViewHolder(BleOperationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}

/**
 * Every view is filled on each bind because rows are recycled; a field left unset would show the
 * previous entry's value.
 */
fun BleInteraction.setBleOperationsViewState(binding: BleOperationBinding) {
    binding.time.text = timeStamp.toLocalTime().toString()

    binding.operation.text = operation.displayName

    binding.characteristic.text =  characteristic?.name?.uppercase() ?: ""

    binding.result.text = when(success) {
        true -> "ok"
        false -> "failed"
        else -> "" }

    // When bytes exist the text note is not shown, unlike toString, which appends it.
    if(data != null) {
        binding.data.text = when(operation) {
            BleOperation.NOTIFICATION_RECEIVED, BleOperation.RESPONSE -> {
                "${data.toHexString()} ${if (characteristic == ZipCharacteristic.STATUS) CarStatus.fromResponse(data) else BleActionStatus.getReason(data[0])}"
            }

            BleOperation.SEND -> {
                if (characteristic in arrayOf(ZipCharacteristic.UNLOCK, ZipCharacteristic.UNLOCK2, ZipCharacteristic.LOCK, ZipCharacteristic.HONK, ZipCharacteristic.END)) {
                    sendOperationDetails(data)
                } else {
                    data.toHexString()
                }
            }

            else -> {
                data.toHexString()
            }
        }
        binding.data.visibility = View.VISIBLE

    } else {
        if (text !=null) {
            binding.data.text = text
            binding.data.visibility = View.VISIBLE
        } else {
            // The view is hidden when there is neither data nor text, so empty rows take no space.
            binding.data.visibility = View.GONE
        }

    }

}
