/*
 * Navigation request that carries the finished Trip.
 */
package com.dranoza.dranoza.ui.drive.rating

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.mvp.NavigationRequest

class RoundTripCompletedNavigationRequest(val trip: Trip) : NavigationRequest()
