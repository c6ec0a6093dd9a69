package com.dranoza.dranoza.ui.drive.reporting

// Used to track where we should navigate back to.
enum class ReportingNavigationSource {
    /**
     * A request carries two of these: the return target and the gallery start point.
     */
    DRIVE,
    REPORTING_HUB,
    GALLERY,
    RATING,
    CATEGORIES,
    ADD_PHOTOS_DIALOG,
    END_TRIP_PROGRESS,
    // Used for views using the default NavigationSource argument.
    DEFAULT
}
