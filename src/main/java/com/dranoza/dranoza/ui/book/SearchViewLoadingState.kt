/*
 * Bundles per-state UI settings, so one enum value sets the toolbar, progress views and both
 * buttons together.
 */
package com.dranoza.dranoza.ui.book

import android.view.View

enum class SearchViewLoadingState(
    val toolbarEnabled: Boolean,
    val progressIndicatorVisibility: Int,
    val loadingTextViewVisibility: Int,
    val serviceSelectorButtonAlpha: Float,
    val locateMeButtonAlpha: Float,
    val locateMeButtonEnabled: Boolean,
    val serviceSelectorButtonEnabled: Boolean
) {
    /**
     * While loading, the progress and loading text views show and both buttons are disabled at
     * half opacity, but the toolbar stays enabled.
     */
    IN_PROGRESS(
        toolbarEnabled = true,
        progressIndicatorVisibility = View.VISIBLE,
        loadingTextViewVisibility = View.VISIBLE,
        serviceSelectorButtonAlpha = 0.5f,
        locateMeButtonAlpha = 0.5f,
        locateMeButtonEnabled = false,
        serviceSelectorButtonEnabled = false,
    ),
    /**
     * Idle hides both progress views and returns both buttons to full opacity and enabled.
     */
    IDLE(
        toolbarEnabled = true,
        progressIndicatorVisibility = View.GONE,
        loadingTextViewVisibility = View.GONE,
        serviceSelectorButtonAlpha = 1.0f,
        locateMeButtonAlpha = 1.0f,
        locateMeButtonEnabled = true,
        serviceSelectorButtonEnabled = true
    )
}
