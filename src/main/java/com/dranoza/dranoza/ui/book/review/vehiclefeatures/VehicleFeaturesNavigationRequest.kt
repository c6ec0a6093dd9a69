/*
 * Navigation request holding a list of vehicle features and a tracking event attribute.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures

import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.NavigationRequest

class VehicleFeaturesNavigationRequest(
    val features: List<VehicleFeature>,
    val eventAttribute: EventAttribute
) : NavigationRequest()
