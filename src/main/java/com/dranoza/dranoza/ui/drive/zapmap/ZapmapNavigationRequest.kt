/*
 * Pairs a trip with an optional current position, and is Serializable so it can travel in a
 * Bundle.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

data class ZapmapNavigationRequest (
    val trip: Trip,
    val currentLocation: GeoPosition?,
): Serializable
