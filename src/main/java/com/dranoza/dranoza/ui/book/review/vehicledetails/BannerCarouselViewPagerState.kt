/*
 * Groups the conditions banner pages depend on; each defaults to null or false.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.model.TotalPriceModifier

data class BannerCarouselViewPagerState(
    val nextBestTpm: TotalPriceModifier? = null,
    val isFuelIncluded: Boolean = false,
    val isDailyRate: Boolean = false,
    val isForUkVehicle: Boolean = false
)
