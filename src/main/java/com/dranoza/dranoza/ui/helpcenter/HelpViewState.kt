/*
 * Holds immutable visibility flags and one text for the help center screen; by default only the
 * report and how-it-works sections are shown.
 */
package com.dranoza.dranoza.ui.helpcenter

/**
 * As a data class it gets copy(), so one flag can change while every other value is kept.
 */
data class HelpViewState(
    val showReportSection: Boolean = true,
    val showDamageCar: Boolean = false,
    val showDirtyCar: Boolean = false,
    val showParkingRulesLink: Boolean = false,
    val showFuelAndEarnLink: Boolean = false,
    val showZendeskChatView: Boolean = false,
    val showElectricVehicleSection: Boolean = false,
    val showLowFuelIssue: Boolean = false,
    val showFuelCardIssue: Boolean = false,
    val showHowItWorks: Boolean = true,
    val lowFuelText: String = "",
)
