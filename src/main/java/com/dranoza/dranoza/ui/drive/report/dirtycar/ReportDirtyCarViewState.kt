/*
 * Immutable state for the dirty-car report screen, covering loading, submit and discard flags,
 * photo and comment presentation, and the clean-car rating section. Each field has a default, so a
 * state can be built from only the fields that differ.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import com.dranoza.dranoza.ui.drive.checkin.RatingReportViewState

/**
 * As a data class it is updated with copy, and equality compares every field, including the rating
 * list by content.
 */
data class ReportDirtyCarViewState(
    val showLoading: Boolean = false,
    val enableSubmit: Boolean = false,
    val enableDiscardDialog: Boolean = false,
    val imagesViewState: DirtyCarImagesViewState? = null,
    val showCategoriesList: Boolean = false,
    val isWarningTextVisible: Boolean = false,
    val commentBackgroundResourceId: Int = 0,
    val addPhotosText: String = "",
    val carIsCleanRatingList: ArrayList<RatingReportViewState> = arrayListOf(),
    val ratingButtonText: String = "",
    val ratingButtonEnabled: Boolean = false,
    val ratingTitleText: String = "",
    val shouldShowRatingNoteText: Boolean = false,
    val showRatingsList: Boolean = false,
    val hasContactSupportOption: Boolean = false
)
