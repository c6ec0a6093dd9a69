/*
 * Condition report for one vehicle and reservation; either sub-report may be null, and version
 * defaults to 1.
 */
package com.dranoza.dranoza.events.report

import java.time.ZonedDateTime

data class ConditionReportRequest(
    val vehicleId: String,
    val reservationId: String,
    val cleanliness: CleanlinessReport?,
    val damage: DamageReport?,
    val version: Int = 1,
    val reportTimestamp: ZonedDateTime,
)
