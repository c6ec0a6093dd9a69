/*
 * Defaults show only the report section until the view model copies in trip-based flags.
 */
package com.dranoza.dranoza.ui.drive.report

data class VehicleReportViewState(val showReportSection: Boolean = true, val showParkingRulesLink: Boolean = false, val showFuelAndEarnLink: Boolean = false)
