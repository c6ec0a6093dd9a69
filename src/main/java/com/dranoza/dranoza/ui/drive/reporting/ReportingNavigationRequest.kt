package com.dranoza.dranoza.ui.drive.reporting

import com.dranoza.dranoza.model.Trip
import java.io.Serializable

/**
 * Data class for navigating to different reporting screens in the inspection flow.
 */
data class ReportingNavigationRequest(
    val trip: Trip,
    val reportingMode: ReportingMode,
    val navigationSource: ReportingNavigationSource = ReportingNavigationSource.DEFAULT,
    val galleryStartPointSource: ReportingNavigationSource = ReportingNavigationSource.DEFAULT,
) : Serializable
