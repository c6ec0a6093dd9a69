/*
 * Packs the optional search position and the current vehicle filter into a navigation request.
 */
package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.VehicleFilter
import com.dranoza.dranoza.ui.architecture.NavigationRequest

data class VehicleFilterNavigationRequest(
    val searchPosition: GeoPosition?,
    val currentFilter: VehicleFilter
) : NavigationRequest()
