/*
 * Bundles the inputs for changing an existing reservation, pairing new times, end location, memo
 * and products with the Trip as it stood before. Callers may leave out fields that default to
 * null, false or an empty list.
 */
package com.dranoza.dranoza.events.update

import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Trip
import java.time.ZonedDateTime

data class UpdateReservationRequest(
    val vehicleId: String? = null,
    val serviceType: ServiceType,
    val reservationId: String,
    val startTime: ZonedDateTime?,
    val endTime: ZonedDateTime?,
    val endLocationId: String?,
    val memo: String?,
    val deviceId: String?,
    val products: List<String> = emptyList(),
    val estimateId: String,
    val allowVehicleChange: Boolean = false,
    val originalTripDetails: Trip,
    val promoSessionId: String? = null,
    val isImpactedByLateness: Boolean? = null
)
