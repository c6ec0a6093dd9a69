/*
 * Serializable wrapper around a mutable list of vehicle features.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures

import com.dranoza.dranoza.model.VehicleFeature
import java.io.Serializable

data class VehicleFeatures(val list: MutableList<VehicleFeature>) : Serializable
