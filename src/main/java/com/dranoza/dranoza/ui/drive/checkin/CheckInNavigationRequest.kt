/*
 * Holds the trip, two tracking attributes and an optional home country ISO code for the check-in
 * screen; being Serializable lets CheckInFragmentArgs store it in a Bundle.
 */
package com.dranoza.dranoza.ui.drive.checkin

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import java.io.Serializable

data class CheckInNavigationRequest(
  val trip: Trip,
  val trackingSourceAttribute: EventAttribute,
  val trackingEntryMethodAttribute: EventAttribute,
  val homeCountryIso: String?
) : NavigationRequest(), Serializable
