/*
 * Carries a trip and a home country code as a navigation request.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.NavigationRequest

class CheckListEndTripNavigationRequest (
    val trip: Trip,
    val homeCountryISO: String,
) : NavigationRequest()
