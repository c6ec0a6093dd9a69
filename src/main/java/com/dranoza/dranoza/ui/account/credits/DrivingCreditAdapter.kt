/*
 * Shows credit rows in a RecyclerView by inflating one ItemCreditBinding per holder and filling it
 * from a CreditItemViewState. The data lives only in creditList: item count and binding both read
 * it by position. Because the list is read-only, callers change the rows by assigning a new list,
 * which redraws everything.
 */
package com.dranoza.dranoza.ui.account.credits

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zc.android.R
import com.dranoza.dranoza.databinding.ItemCreditBinding

import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged")
class DrivingCreditAdapter :
    RecyclerView.Adapter<DrivingCreditAdapter.DrivingCreditHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, even when the new list equals the old one, so
     * all visible rows rebind. No per-item change events are sent.
     */
    var creditList: List<CreditItemViewState> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return creditList.size
    }

    override fun onBindViewHolder(holder: DrivingCreditHolder, position: Int) {
        holder.bind(creditList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrivingCreditHolder {
        val binding = ItemCreditBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return DrivingCreditHolder(binding)
    }

    inner class DrivingCreditHolder(private val binding: ItemCreditBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CreditItemViewState) {
            binding.itemName.text = item.name
            binding.itemValue.text = item.creditBalance
            binding.itemExpiry.text = item.expiryString
            // The color is set on every bind, so a recycled holder never keeps the previous row's
            // color. A true flag gives the negative color; false gives the neutral one.
            binding.itemExpiry.setTextColor(
                binding.root.context.getColor(
                    if(item.twoWeeksExpiryPeriod) R.color.color_text_negative_medium
                    else R.color.color_text_neutral_medium)
            )
        }
    }
}
