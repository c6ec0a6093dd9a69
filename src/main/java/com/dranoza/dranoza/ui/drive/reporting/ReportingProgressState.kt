package com.dranoza.dranoza.ui.drive.reporting

// Used to track where we are traversing the flow.
enum class ReportingProgressState {
    /**
     * Each value matches a ReportingNavigationState target without its NAVIGATE_TO prefix.
     */
    CAMERA,
    GALLERY,
    RATING,
    CATEGORIES
}
