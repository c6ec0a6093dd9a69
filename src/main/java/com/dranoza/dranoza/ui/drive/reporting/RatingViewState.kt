/*
 * Holds the screen state for a rating list: toolbar and title text, rating rows, and Next button
 * and progress visibility.
 */
package com.dranoza.dranoza.ui.drive.reporting

import com.dranoza.dranoza.ui.drive.checkin.RatingReportViewState

data class RatingViewState(
    val toolbarText: String = "",
    val titleText: String = "",
    val ratingList: List<RatingReportViewState> = emptyList(),
    val nextEnabled: Boolean = false,
    val isProgressPresented: Boolean = true
)
