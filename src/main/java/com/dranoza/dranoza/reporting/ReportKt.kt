/*
 * Blank Report sentinel; ReportingRepository.saveReport ignores any report equal to it.
 */
package com.dranoza.dranoza.reporting

val EMPTY_REPORT = Report(
    tripId = "",
    vehicleId = "",
    checkinWindowSeconds = 0L
)
