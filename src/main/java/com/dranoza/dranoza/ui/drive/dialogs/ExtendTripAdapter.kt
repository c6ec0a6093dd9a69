/*
 * Shows extend-trip options as RecyclerView rows, each with a compound button carrying the time
 * label and a cost text. Assigning a new list to tripTimeExtendList redraws every row, and each
 * bind fills the row from its ExtendTripOptionViewState and installs a checked-change listener.
 * The adapter remembers the last checked button, so checking one row unchecks the previous one and
 * hands the chosen option to the handler given at construction.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.databinding.DialogExtendRowBinding
import kotlin.properties.Delegates

class ExtendTripAdapter(
    private val extendTripOptionChangedHandler: (extendTripItem: ExtendTripOptionViewState) -> Unit
) :
    RecyclerView.Adapter<ExtendTripAdapter.ViewHolder>() {

    /**
     * The observer fires only when the property is reassigned, so changes made inside the existing
     * list do not redraw the rows.
     */
    var tripTimeExtendList: MutableList<ExtendTripOptionViewState> by Delegates.observable(
        mutableListOf()) {
        _, _, _ ->
        notifyDataSetChanged()
    }

    private lateinit var binding: DialogExtendRowBinding
    private var checkedRadioButton: CompoundButton? = null

    override fun getItemCount() = tripTimeExtendList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tripTimeExtendList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding =
            DialogExtendRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val itemBinding: DialogExtendRowBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Captured when the holder is created, before any bind can change the color, so it keeps
         * the layout's own color state list.
         */
        private val defaultCostColors = itemBinding.costExtend.textColors

        fun bind(item: ExtendTripOptionViewState, position: Int) {
            itemBinding.apply {
                extendSelectedButton.text = item.formattedTime
                costExtend.text = item.formattedCost

                // Without a colour, the text goes back to the view's original colour.
                item.formattedCostColor?.let {
                    costExtend.setTextColor(it)
                } ?: costExtend.setTextColor(defaultCostColors)

                extendSelectedButton.isEnabled = item.isExtendAvailable
                costExtend.isEnabled = item.isExtendAvailable

                // The listener is replaced on every bind and set before isChecked below, so a row
                // bound as checked also reports its option to the handler and becomes
                // checkedRadioButton.
                extendSelectedButton.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (!isChecked) return@setOnCheckedChangeListener

                    // Only one option across all rows stays checked
                    checkedRadioButton?.takeIf { it != buttonView }?.let {
                        it.isChecked = !isChecked
                    }
                    buttonView.isChecked = isChecked
                    checkedRadioButton = buttonView

                    if (isChecked) {
                        val selectedOption = tripTimeExtendList[position]
                        extendTripOptionChangedHandler.invoke(selectedOption)
                    }
                }
                extendSelectedButton.isChecked = item.isChecked
            }
        }
    }
}
