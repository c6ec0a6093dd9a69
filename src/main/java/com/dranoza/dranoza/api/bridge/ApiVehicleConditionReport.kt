/*
 * Carries one vehicle condition report for a reservation, with optional cleanliness, damage and
 * end-of-trip sections and version defaulting to 1.
 */
package com.dranoza.dranoza.api.bridge

import java.time.ZonedDateTime

data class ApiVehicleConditionReport(
    val vehicleId: String,
    val reservationId: String,
    val reportType: String,
    val reportTimestamp: ZonedDateTime,

    val cleanliness: ApiCleanliness? = null,
    val damage: ApiDamage? = null,
    val endTrip: ApiEndOfTripPhotos? = null,
    val version: Int = 1
)
