/*
 * Immutable screen state that the view model replaces or copies; the defaults show full directions
 * with no expand button and no thumbnail overlay.
 */
package com.dranoza.dranoza.ui.shared

import android.text.TextUtils

data class VehicleLocationViewState(
    val locationDirections: String = "",
    val thumbnailUrls: List<String> = listOf(),
    val fullPhotoUrls: List<String> = listOf(),
    val locationDirectionsMaxLines: Int = Int.MAX_VALUE,
    val locationDirectionsEllipsize: TextUtils.TruncateAt? = null, // null means no ellipsizing
    val showExpandTextButton: Boolean = false,
    val expandTextButtonText: String = "",
    val showThumbnailOverlay: Boolean = false,
    val remainingImagesText: String = "",
)
