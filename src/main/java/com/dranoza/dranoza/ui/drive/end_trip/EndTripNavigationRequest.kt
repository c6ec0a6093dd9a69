/*
 * Carries the trip to be ended as a navigation request.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.mvp.NavigationRequest

class EndTripNavigationRequest(
    val trip: Trip
) : NavigationRequest()
