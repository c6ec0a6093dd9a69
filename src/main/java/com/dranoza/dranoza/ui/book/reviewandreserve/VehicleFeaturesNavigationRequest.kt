/*
 * Carries the features and tracking attribute that getStartingIntent packs into extras for the
 * feature screen.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.mvp.NavigationRequest

class VehicleFeaturesNavigationRequest(
        val features: List<VehicleFeature>,
        val eventAttribute: EventAttribute
) : NavigationRequest()
