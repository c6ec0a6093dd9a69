package com.dranoza.dranoza.ui.drive.report.damagedcar

/**
 * Snapshot the screen renders: loading flag, submit enablement and photo section.
 */
data class ReportDamagedCarViewState(
    val showLoading: Boolean,
    val enableSubmit: Boolean,
    val imagesViewState: DamageCarImagesViewState
)
