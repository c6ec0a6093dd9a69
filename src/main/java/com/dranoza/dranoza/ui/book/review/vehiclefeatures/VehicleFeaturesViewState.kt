/*
 * Immutable state holding the vehicle feature list the screen shows.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures

import com.dranoza.dranoza.model.VehicleFeature

data class VehicleFeaturesViewState(val features: List<VehicleFeature>)
