/*
 * Immutable screen state, replaced by copy whenever the view model sets new terms.
 */
package com.dranoza.dranoza.ui.drive.report

data class FuelAndEarnViewState(
    val termsText: String = ""
)
