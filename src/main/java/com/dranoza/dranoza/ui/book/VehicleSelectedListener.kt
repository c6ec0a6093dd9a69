/*
 * Callback for a picked vehicle, passing its location data, image view, tracking source and a
 * position that defaults to 0.
 */
package com.dranoza.dranoza.ui.book

import android.widget.ImageView
import com.dranoza.dranoza.model.VehicleWithLocation

interface VehicleSelectedListener {
    fun onVehicleSelected(
        vehicleWithLocation: VehicleWithLocation,
        imageView: ImageView,
        trackingSource: String,
        position: Int = 0
    )
}
