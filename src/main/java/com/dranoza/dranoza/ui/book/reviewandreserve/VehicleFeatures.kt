package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.model.VehicleFeature
import java.io.Serializable

/**
 * Serializable wrapper for the feature list passed to the features screen.
 */
data class VehicleFeatures(val list: List<VehicleFeature>) : Serializable
