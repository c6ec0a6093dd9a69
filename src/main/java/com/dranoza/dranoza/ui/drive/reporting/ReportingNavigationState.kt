/*
 * Names the four reporting screens a navigation step can target.
 */
package com.dranoza.dranoza.ui.drive.reporting

enum class ReportingNavigationState {
    NAVIGATE_TO_CAMERA,
    NAVIGATE_TO_GALLERY,
    NAVIGATE_TO_RATING,
    NAVIGATE_TO_CATEGORIES
}
