/*
 * Adapts DisplayableArea regions for a spinner. The closed spinner shows the selected region's
 * full name through ArrayAdapter's own view, and each drop-down row is inflated from a separate
 * layout that holds the name and an optional separator.
 */
package com.dranoza.dranoza.ui.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.DisplayableArea

import kotlinx.android.synthetic.main.billing_address_spinner_dropdown.view.*

class BillingAddressSpinnerAdapter(context: Context, regions: List<DisplayableArea>) : ArrayAdapter<DisplayableArea>(context, R.layout.billing_address_spinner_selected, regions) {

    private val inflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?):
            View {
        // A reused convertView keeps its old contents, so the block below resets both the text and
        // the separator visibility for each non-null item.
        val view = convertView ?: inflater.inflate(R.layout.billing_address_spinner_dropdown, parent, false)

        getItem(position)?.let { displayableRegion ->
            view.textView.setText(displayableRegion.fullName)
            view.separator.visibility = if (displayableRegion.showSeparatorBelow) View.VISIBLE else View.GONE
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast depends on billing_address_spinner_selected being a bare TextView, which
        // ArrayAdapter requires when no text view id is given.
        val currentView = super.getView(position, convertView, parent) as TextView
        val item = getItem(position)
        currentView.text = item?.fullName
        return currentView
    }
}
