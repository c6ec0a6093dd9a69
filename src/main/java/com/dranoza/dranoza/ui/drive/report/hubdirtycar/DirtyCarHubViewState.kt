/*
 * Immutable UI state for the dirty-car report hub screen. Every field has a default, so a
 * no-argument call gives a screen with no loading, submit disabled, no images and the bordered
 * white comment background.
 */
package com.dranoza.dranoza.ui.drive.report.hubdirtycar

import androidx.annotation.DrawableRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.report.dirtycar.DirtyCarImagesViewState

data class DirtyCarHubViewState(
    val showLoading: Boolean = false,
    val enableSubmit: Boolean = false,
    val enableDiscardDialog: Boolean = false,
    val imagesViewState: DirtyCarImagesViewState? = null,
    val isWarningTextVisible: Boolean = false,
    @DrawableRes val commentBackgroundResourceId: Int = R.drawable.bordered_white_background,
    val addPhotosText : String = ""
)
