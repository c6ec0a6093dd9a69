package com.dranoza.dranoza.ui.drive.report.fuel

/**
 * Kept as a Long constant of 500 for this fragment's animations.
 */
private const val ANIMATE_DURATION = 500L
const val FUEL_CARD_REPORT_SUBMITTED = "FUEL_CARD_REPORT_SUBMITTED"
