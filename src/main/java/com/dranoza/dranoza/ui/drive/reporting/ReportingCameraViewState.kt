/*
 * Immutable snapshot of what the reporting camera screen shows: overlay text, nullable latest
 * photo, button, banner and loading visibility.
 */
package com.dranoza.dranoza.ui.drive.reporting

import java.io.File

data class ReportingCameraViewState(
    val overlayTitle : String,
    val overlayDescription: String,
    val recentTakenPhoto : File?,
    val captureCameraButtonIsEnabled : Boolean,
    val showCameraOverlayBanner : Boolean,
    val isFromEndTripFlow : Boolean,
    val isLoadingIndicatorVisible : Boolean = false)
