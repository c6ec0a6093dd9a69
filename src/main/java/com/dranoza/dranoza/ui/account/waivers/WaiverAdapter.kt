/*
 * Shows waiver option states in a RecyclerView, one inflated waiver_list_item row per entry.
 * Assigning waivers redraws every row. Each bind copies text, colors and flags from the state onto
 * the row. A radio tap passes that row's state to the handler given at construction.
 */
package com.dranoza.dranoza.ui.account.waivers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.R
import kotlinx.android.synthetic.main.waiver_list_item.view.*
import kotlin.properties.Delegates

class WaiverAdapter(
        context: Context,
        private val waiverOptionChangedHandler: (waiver : DamageWaiverOptionViewState) -> Unit
) : RecyclerView.Adapter<WaiverAdapter.ViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged and rebinds all rows;
     * the list starts empty, so the count starts at zero.
     */
    var waivers: List<DamageWaiverOptionViewState> by Delegates.observable(emptyList()) {
        _, _, _ -> notifyDataSetChanged()
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: DamageWaiverOptionViewState) {
            if (item.showHeader) {
                itemView.item_header_layout.visibility = View.VISIBLE
            } else {
                itemView.item_header_layout.visibility = View.GONE
            }
            itemView.name_label.text = item.waiver.name
            itemView.name_label.setTextColor(item.optionHeaderTextColor)
            itemView.plan_description.text = item.waiver.description
            itemView.radio_button.text = item.formattedRateText
            itemView.radio_button.setTextColor(item.optionTextColor)
            // The listener is replaced on each bind, so a recycled row reports the item it shows
            // now rather than an earlier one.
            itemView.radio_button.setOnClickListener{
                waiverOptionChangedHandler(item)
            }
            // Checked state comes only from the state object, so a tap shows as selected after a
            // rebind only if the handler assigns a new list.
            itemView.radio_button.isChecked = item.optionIsSelected
            itemView.radio_button.isEnabled = item.optionIsEnabled
            // This must come after setOnClickListener, which makes the view clickable again;
            // setting it earlier would be undone.
            itemView.radio_button.isClickable = item.optionIsSelectable
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.waiver_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return waivers.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(waivers[position])
        // The first row hides its divider; other rows show it.
        if (position == 0) {
            holder.itemView.divider.visibility = View.GONE
        } else {
            holder.itemView.divider.visibility = View.VISIBLE
        }
    }
}
