/*
 * Immutable snapshot of the hub screen, whose defaults show progress and an enabled submit button
 * before any state is fetched.
 */
package com.dranoza.dranoza.ui.drive.reporting

import com.dranoza.dranoza.helpers.reporting.RatingData

data class ReportingHubViewState(
    val ratingData: RatingData? = null,
    val isProgressPresented: Boolean = true,
    val progress: Int = 0,
    val isSubmitButtonAvailable: Boolean = true
)
