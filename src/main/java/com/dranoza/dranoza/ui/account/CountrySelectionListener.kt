package com.dranoza.dranoza.ui.account

import android.view.View
import android.widget.AdapterView

import com.dranoza.dranoza.helpers.CountryDisplayNameData
import com.dranoza.dranoza.helpers.getNullCountry

/**
 * Passes spinner selections to a handler as CountryDisplayNameData. It ignores a repeat of the
 * same position and treats position 0 as no country.
 */
class CountrySelectionListener(
    val onUpdateCountryHandler: (CountryDisplayNameData) -> Unit
) : AdapterView.OnItemSelectedListener {

    /**
     * Starts at -1 so that the first callback, even one for position 0, always reaches the
     * handler.
     */
    private var previousPosition = -1

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (position != previousPosition) {
            // For example, selecting position 3 sends item 3; selecting 0 after that sends
            // getNullCountry().
            val country = if (position > 0) {
                parent.getItemAtPosition(position) as CountryDisplayNameData
            } else {
                getNullCountry()
            }
            onUpdateCountryHandler(country)
            previousPosition = position
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
