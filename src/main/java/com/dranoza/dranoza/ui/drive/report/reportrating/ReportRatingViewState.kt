/*
 * Immutable UI snapshot that ReportRatingViewModel copies and posts on each change; defaults mean
 * not loading, nothing listed, button disabled and empty texts.
 */
package com.dranoza.dranoza.ui.drive.report.reportrating

import com.dranoza.dranoza.ui.drive.checkin.RatingReportViewState

data class ReportRatingViewState(
    val showLoading: Boolean = false,
    val enableSubmit: Boolean = false,
    val reportRatingList: List<RatingReportViewState> = emptyList(),
    val ratingButtonEnabled: Boolean = false,
    val ratingTitleText: String = "",
    val ratingSubTitleText: String = "",
    val shouldShowRatingNoteText: Boolean = false
)
