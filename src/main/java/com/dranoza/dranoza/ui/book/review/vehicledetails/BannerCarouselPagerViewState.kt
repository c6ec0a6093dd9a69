/*
 * Immutable data that one carousel page renders; only the three texts are required, and the
 * defaults match the view model's zero fallbacks.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

data class BannerCarouselPagerViewState(
    val backGroundColor: Int = descriptionDefaultColor,
    val titleText: String,
    val descriptionText: String,
    val labelText: String,
    val labelTextColor: Int = textDefaultColor,
    val isDrawableVisible: Boolean = false,
    val isAnimationVisible: Boolean = false,
    val drawableId: Int = 0,
    val animationId: Int = 0
)
