/*
 * Row holder for a vehicle entry. It passes the bound item, helpers and selection state to the
 * card details view inside the row. It also passes its own root view, which the card uses to
 * recolour the enclosing card view when the selection changes.
 */
package com.dranoza.dranoza.ui.alternativevehicle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.model.AlternativeVehicleWithLocation

/**
 * The view field is the row root, and it must contain both alternative_vehicle_details and
 * vehicle_card_view.
 */
class AlternativeVehicleDetailViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(
        vehicleItem: AlternativeVehicleWithLocation,
        imageHelper: ImageHelper,
        vehicleSelectedListener: AlternativeVehicleSelectedListener?,
        selectedPosition: Int,
        position: Int,
        formatHelper: FormatHelper
    ) {
        view.findViewById<AlternativeVehicleCardDetailsView>(R.id.alternative_vehicle_details)
            .setData(
                vehicleItem,
                imageHelper,
                vehicleSelectedListener,
                selectedPosition,
                position,
                view,
                formatHelper
            )
    }
}
