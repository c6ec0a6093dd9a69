package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.model.VehicleFeature
import java.io.Serializable

/**
 * Serializable wrapper for the feature list, visible only within this file.
 */
private data class VehicleFeatures(val list: List<VehicleFeature>) : Serializable
