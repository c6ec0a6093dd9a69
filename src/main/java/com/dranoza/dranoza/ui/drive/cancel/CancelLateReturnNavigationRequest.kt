/*
 * Serializable navigation payload that carries a trip, whether alternative vehicles exist, and a
 * source label.
 */
package com.dranoza.dranoza.ui.drive.cancel

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.mvp.NavigationRequest
import java.io.Serializable

data class CancelLateReturnNavigationRequest(
    val trip: Trip,
    val isAlternativeVehiclesAvailable: Boolean,
    val source: String
) : NavigationRequest(), Serializable
