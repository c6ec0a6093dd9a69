/*
 * Carries an optional trip, a source label reported as the analytics "Source", and an optional
 * time zone id.
 */
package com.dranoza.dranoza.ui.helpcenter

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import java.io.Serializable

data class ElectricVehicleHelpNavigationRequest(val trip: Trip? = null, val source: String, val timeZoneId: String? = null) :
    NavigationRequest(), Serializable
