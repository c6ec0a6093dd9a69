/*
 * Describes a new reservation: trip, location name and a drop-off position that may be null, with
 * the lateness flag false by default.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class ReservationNew(
    val trip: Trip,
    val locationName: String,
    val dropOffPosition: GeoPosition?,
    val isImpactedByLateness: Boolean = false
) : Serializable
