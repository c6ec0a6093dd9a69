/*
 * Identifies which of the three banner kinds a state refers to.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

enum class BannerCarouselViewPagerStateFrom {
    DAILY_RATE,
    TOTAL_PRICE_MODIFIER,
    FUEL_INCLUDED
}
