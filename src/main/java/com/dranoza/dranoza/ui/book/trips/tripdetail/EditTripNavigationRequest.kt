/*
 * Navigation request carrying a Trip and tracking source; a plain class, so compared by identity.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.mvp.NavigationRequest

class EditTripNavigationRequest(val trip: Trip, val trackingSource: String) : NavigationRequest()
