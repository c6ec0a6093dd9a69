package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.model.GeoPosition
import java.io.Serializable

//param dropOffLocationName holds the name of the drop off location.
//param dropOffPosition holds the GeoPosition of the desired drop off location.
//param: costEstimate holds the estimated cost.
//param: distanceKm holds the distance in kilometres.
data class CostEstimateResult (
        val dropOffLocationName: String,
        val dropOffPosition: GeoPosition,
        val costEstimate: String = "",
        val distanceKm: Int? = 0
): Serializable
