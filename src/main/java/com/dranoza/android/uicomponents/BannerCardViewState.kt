package com.dranoza.android.uicomponents

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.android.uicomponents.theme.textNeutral

/**
 * View state for a generic BannerCard.
 * Provides all data for the UI.
 */
data class BannerCardViewState(
    val key: String,
    val title: String,
    val description: String = "",
    val buttonText: String,
    val imagePreviewId: Int? = null, // Drawable resource ID
    val animationId: Int? = null,    // Animation resource ID
    val imageUrl: String? = null,    // Remote image URL
    val backgroundColor: Color,
) {
    /**
     * A helper property to determine the text color based on the background's luminance.
     */
    val textColor: Color = if (backgroundColor.luminance() < 0.5f) {
        // Luminance runs from 0 to 1, so black at 0 gets the inverse color.
        textInverse // Inverse text color for dark backgrounds
    } else {
        // 0.5 and above, e.g. white at 1, gets the default; copy() recomputes this from the new
        // background.
        textNeutral   // Default text color for light backgrounds
    }
}
