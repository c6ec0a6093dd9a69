/*
 * Carries a chosen vehicle, its image view, tracking source and account id; isFromChangeCar,
 * reservationId and position default to false, null and 0.
 */
package com.dranoza.dranoza.ui.book

import android.widget.ImageView
import com.dranoza.dranoza.model.VehicleWithLocation

data class VehicleSelectedData(
        val vehicleWithLocation: VehicleWithLocation,
        val imageView: ImageView,
        val trackingSource: String,
        val isFromChangeCar: Boolean = false,
        val reservationId: String? = null,
        val accountId: String,
        val position: Int = 0
)
