/*
 * Bundles a trip with a home country ISO code as one serializable value.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import com.dranoza.dranoza.model.Trip

import java.io.Serializable

data class EnjoyYourTripNavigationRequest(
    val trip: Trip,
    val homeCountryIso: String
): Serializable
