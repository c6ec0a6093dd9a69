/*
 * Built by EndTripViewModel for non-floating trips; it carries only the trip.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.mvp.NavigationRequest

class EndTripProgressNavigationRequest(val trip: Trip) : NavigationRequest()
