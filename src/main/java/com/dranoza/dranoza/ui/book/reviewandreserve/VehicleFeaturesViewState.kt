/*
 * Holds the feature list the activity draws; the activity compares lists by equality to decide
 * whether to rebuild.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.model.VehicleFeature

data class VehicleFeaturesViewState(
        val features: List<VehicleFeature>
)
