package com.dranoza.dranoza.ui.drive.reporting

/**
 * Indicates which mode of the damage reporting flow the user is interacting with.
 * Each mode carries a display string describing it.
 */

enum class ReportingMode(val type: String) {
    /**
     * Callers read type for display; renaming a constant keeps its text.
     */
    INTERIOR("Interior"),
    EXTERIOR("Exterior"),
    ENDING_TRIP("Ending Trip"),
}
