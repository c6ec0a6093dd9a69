/*
 * Navigation request carrying one Trip, compared by value as a data class.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.mvp.NavigationRequest

data class CancelTripNavigationRequest(val trip: Trip) : NavigationRequest()
