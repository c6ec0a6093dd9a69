/*
 * Shows hold-time options as RecyclerView rows, each with a radio button, a price and a separator,
 * and reports the chosen option through the constructor callback. Replacing tripHoldTimeList
 * redraws every row. In bind, each radio button is wired so that checking it unchecks the button
 * checked before and passes that row's item to the callback.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.dranoza.dranoza.databinding.AddHoldTimeRowBinding

import kotlin.properties.Delegates

class AddHoldTimeAdapter(private val addHoldTimeOptionChangedHandler: (item: AddHoldTimeViewState) -> Unit) : RecyclerView.Adapter<AddHoldTimeAdapter.ViewHolder>() {
    /**
     * Every assignment triggers a full notifyDataSetChanged, even when the new list equals the old
     * one.
     */
    var tripHoldTimeList: List<AddHoldTimeViewState> by
    Delegates.observable(arrayListOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    private lateinit var binding: AddHoldTimeRowBinding

    /**
     * Last radio button whose state changed through the listener, shared by all rows so that only
     * one stays checked.
     */
    private var checkedRadioButton: CompoundButton? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = AddHoldTimeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tripHoldTimeList[position], position)
    }

    override fun getItemCount(): Int {
        return tripHoldTimeList.size
    }

    inner class ViewHolder(private val itemBinding: AddHoldTimeRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: AddHoldTimeViewState, position: Int) {
            itemBinding.holdCategoryRadioButton.text = item.timeToAdd
            itemBinding.holdCategoryPrice.text = item.cost
            itemBinding.radioSeparator.visibility = if (isSeparatorRequired(position)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Keeps a single option checked across rows
            itemBinding.holdCategoryRadioButton.setOnCheckedChangeListener { compoundButton, isChecked ->
                checkedRadioButton?.isChecked = !isChecked
                compoundButton.isChecked = isChecked
                checkedRadioButton = compoundButton
                // Uses the position captured at bind time, and only a check reaches the callback,
                // not an uncheck.
                if (isChecked) addHoldTimeOptionChangedHandler(tripHoldTimeList[position])
            }
            // This is set after the listener is attached, so a state change here also runs the
            // listener above and, when true, the callback.
            itemBinding.holdCategoryRadioButton.isChecked = item.isSelected
        }

        /**
         * The last row hides its separator; with 3 items only position 2 gets GONE.
         */
        private fun isSeparatorRequired(position: Int) = position != tripHoldTimeList.size - 1
    }
}
