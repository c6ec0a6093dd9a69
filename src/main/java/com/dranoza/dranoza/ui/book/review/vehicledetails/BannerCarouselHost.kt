/*
 * Contract a banner page uses to report which banner's label was tapped.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

interface BannerCarouselHost {
    fun bannerClick(whichBanner: BannerCarouselViewPagerStateFrom)
}
