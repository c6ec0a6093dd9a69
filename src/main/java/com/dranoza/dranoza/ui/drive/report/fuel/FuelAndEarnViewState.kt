/*
 * Immutable screen state; the view model replaces it through copy.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

data class FuelAndEarnViewState(val termsText: String = "")
