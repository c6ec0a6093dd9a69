/*
 * Holds optional exterior and interior ratings and reports which ones are present. getRating picks
 * one by reporting mode.
 */
package com.dranoza.dranoza.helpers.reporting

import com.dranoza.dranoza.ui.drive.reporting.ReportingMode

data class RatingData(
    val exteriorRating: Rating?,
    val interiorRating: Rating?
) {
    fun getRating(reportingMode: ReportingMode): Rating? {
        return when (reportingMode) {
            ReportingMode.EXTERIOR -> exteriorRating
            // Ending a trip reads the exterior rating, so end-of-trip and exterior reports share
            // one value.
            ReportingMode.ENDING_TRIP -> exteriorRating
            ReportingMode.INTERIOR -> interiorRating
        }
    }

    fun hasExteriorRating(): Boolean {
        return exteriorRating != null
    }

    fun hasInteriorRating(): Boolean {
        return interiorRating != null
    }

    fun hasBothRatings(): Boolean {
        return exteriorRating != null && interiorRating != null
    }

    fun hasNoRatings(): Boolean {
        return exteriorRating == null && interiorRating == null
    }
}
