/*
 * Carries the banner kind that a click on a pager page came from.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

data class OnClickBannerCarouselViewPagerState(
    val screenViewFrom: BannerCarouselViewPagerStateFrom
)
