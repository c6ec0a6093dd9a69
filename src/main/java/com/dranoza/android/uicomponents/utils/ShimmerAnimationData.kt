/*
 * Supplies colour stops for a shimmer gradient, with alpha 0, 0.3, 0.5, 0.3, 0 so the band is
 * darkest in the middle.
 */
package com.dranoza.android.uicomponents.utils

import androidx.compose.ui.graphics.Color

object ShimmerAnimationData {

    // Black faded in and out across the shimmer gradient
    val colours: List<Color>
        get() {
            val blackColor = Color.Black
            // A new list is built on each read of the property.
            return listOf(
                blackColor.copy(alpha = .0f),
                blackColor.copy(alpha = .3f),
                blackColor.copy(alpha = .5f),
                blackColor.copy(alpha = .3f),
                blackColor.copy(alpha = .0f)
            )
        }
}
