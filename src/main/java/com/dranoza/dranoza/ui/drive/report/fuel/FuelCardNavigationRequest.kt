/*
 * Carries a Trip as the payload of a navigation request.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.NavigationRequest

data class FuelCardNavigationRequest(val trip: Trip) : NavigationRequest()
