/*
 * Row holder for a location header, which hands the location to the header details view inside the
 * row.
 */
package com.dranoza.dranoza.ui.alternativevehicle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Location

class AlternativeVehicleHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(location: Location) {
        view.findViewById<AlternativeVehicleCardHeaderDetailsView>(R.id.alternative_vehicle_header_details)
            .setData(location)
    }
}
