/*
 * Feeds the vehicle-details banner carousel. The adapter passes its constructor flags to
 * BannerCarouselPagerAdapterHelper and serves pages from that helper's fragment list. Both the
 * page count and each page come from that list, and the list is rebuilt every time it is read.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.TotalPriceModifier

private const val FULL_WIDTH = 1F
private const val SEMI_WIDTH = 0.85F
private const val SINGLE_BANNER = 1

class BannerCarouselPagerAdapter(
    fragmentManager: FragmentManager,
    totalPriceModifier: TotalPriceModifier?,
    isFuelBannerIncluded: Boolean = false,
    isDailyRate: Boolean = false,
    timeHelper: TimeHelper,
    isForUkVehicle: Boolean = false,
    formatHelper: FormatHelper,
    resourceHelper: ResourceHelper
) : FragmentStatePagerAdapter(fragmentManager) {

    private val pagerAdapterHelper =
        BannerCarouselPagerAdapterHelper(totalPriceModifier, isFuelBannerIncluded, isDailyRate, timeHelper, isForUkVehicle, formatHelper, resourceHelper,)

    /**
     * Each call builds a fresh list and returns the fragment at this index, so position must stay
     * below getCount.
     */
    override fun getItem(position: Int): BannerCarouselPagerFragment {
        return pagerAdapterHelper.pagerFragmentList[position]
    }

    override fun getCount(): Int {
        return pagerAdapterHelper.pagerFragmentList.size
    }

    /**
     * A fraction under 1 leaves part of the next page visible; with exactly one banner, the page
     * fills the whole width.
     */
    override fun getPageWidth(position: Int): Float {
        return if (count == SINGLE_BANNER) FULL_WIDTH else SEMI_WIDTH
    }
}
