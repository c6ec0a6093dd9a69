/*
 * Describes one vehicle's condition for a reservation, stamped with a report time.
 */
package com.dranoza.dranoza.events.report

import com.dranoza.dranoza.model.Cleanliness
import com.dranoza.dranoza.model.Damage
import com.dranoza.dranoza.model.EndOfTripPhotos
import java.time.ZonedDateTime

/**
 * Cleanliness, damage and end-of-trip photos each default to null, so any of them can be left out;
 * version is 1 unless given.
 */
data class VehicleConditionReportRequest(
    val vehicleId: String,
    val reservationId: String,
    val cleanliness: Cleanliness? = null,
    val damage: Damage? = null,
    val endOfTripPhotos: EndOfTripPhotos? = null,
    val version: Int = 1,
    val reportTimestamp: ZonedDateTime,
)
