/*
 * Supplies country rows to a dropdown list. update replaces the list with a copy and notifies
 * observers. getView shows each country's name, reusing recycled rows through the binding stored
 * in the view tag.
 */
package com.dranoza.dranoza.widgets.countryselector

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.sharedui.components.domain.Country
import com.dranoza.dranoza.databinding.DropdownRowBinding

class CountryListAdapter : BaseAdapter() {

    private var data: List<Country> = ArrayList()

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Country = data[position]

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val bindingView = if (convertView == null) {
            DropdownRowBinding.inflate(parent.layoutInflater, parent, false)
        } else {
            // A recycled row carries its binding in its tag, which is set below when the row is
            // first inflated.
            convertView.tag as DropdownRowBinding
        }

        bindingView.root.tag = bindingView
        bindingView.root.text = data[position].name
        return bindingView.root
    }

    fun update(input: List<Country>) {
        // Copying the input keeps later changes to the caller's list from reaching the adapter.
        data = ArrayList(input)
        notifyDataSetChanged()
    }
}
