/*
 * Wraps a single Trip in a NavigationRequest subclass.
 */
package com.dranoza.dranoza.ui.drive.rating

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.NavigationRequest

class TripDetailNavigationRequest(val trip: Trip) : NavigationRequest()
