/*
 * Holds a reservation's vehicle cleanliness verdict: reservation id, vehicle id, clean flag.
 */
package com.dranoza.dranoza.ui.drive.report

data class CleanlinessReportRequest(val reservationId: String, val vehicleId: String, val isClean: Boolean)
