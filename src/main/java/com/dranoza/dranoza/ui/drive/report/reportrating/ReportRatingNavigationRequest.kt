/*
 * Serializable holder of the trip, tracking source, reporting mode and request code that
 * ReportRatingViewModel.initialize reads.
 */
package com.dranoza.dranoza.ui.drive.report.reportrating

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode

import java.io.Serializable

data class ReportRatingNavigationRequest(
    val trip: Trip,
    val source: EventAttribute,
    val reportingMode: ReportingMode,
    val reportRatingRequestCode: Int
) : Serializable
