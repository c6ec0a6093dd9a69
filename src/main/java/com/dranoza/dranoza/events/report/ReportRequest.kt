/*
 * Holds one report submission: vehicle, reservation, report type, notes, category ids, an optional
 * rating id, image files and a timestamp.
 */
package com.dranoza.dranoza.events.report

import com.dranoza.dranoza.ui.drive.report.ReportType
import java.io.File
import java.time.ZonedDateTime

data class ReportRequest(
    val vehicleId: String,
    val notes: String,
    val reservationId: String,
    val reportType: ReportType,
    val imageFiles: List<File>,
    val categoryIds: List<String>,
    val ratingId: String = "",
    val timestamp: ZonedDateTime,
) {
    /**
     * Set once at construction and declared in the body, so it stays out of equals, hashCode and
     * toString; an empty imageFiles list makes it true.
     */
    val hasNoImage = imageFiles.isEmpty()
}
