/*
 * Hands a list of banner card view states unchanged to TripDetailFragment.showBanners, so
 * showBanners can be used wherever a one-argument callback is expected.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.android.uicomponents.BannerCardViewState

// Adapted for kotlin.jvm.functions.Function1
internal class TripDetailFragmentBannersObserver(private val receiver: TripDetailFragment) : (List<BannerCardViewState>) -> Unit {
    override fun invoke(banners: List<BannerCardViewState>) {
        receiver.showBanners(banners)
    }
}
