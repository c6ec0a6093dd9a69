/*
 * Maps banner count to visibility: none hides everything, one shows the pager alone, and several
 * add the indicator.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

sealed class BannerCarouselViewState(val showViewPager: Boolean = false, val showPagerIndicator: Boolean = false) {
    object NoBanner: BannerCarouselViewState(false, false)

    object SingleBanner: BannerCarouselViewState(true, false)

    object MultipleBanners : BannerCarouselViewState(true, true)
}
