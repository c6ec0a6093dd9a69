/*
 * Decides which banners appear and builds a configured BannerCarouselPagerFragment for each. Every
 * read of pagerFragmentList creates a new TotalPriceModifierHelper and new fragments. The pages
 * always come in the same order: daily rate, total price modifier, then fuel included. The UK flag
 * swaps in UK strings and drops the drawable or animation on the affected banners.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.TotalPriceModifier

const val BANNER_CAROUSEL_VIEWPAGER_PAGE_MARGIN = 16

class BannerCarouselPagerAdapterHelper(
    val totalPriceModifier: TotalPriceModifier?,
    val isFuelIncluded: Boolean = false,
    val isDailyRate: Boolean = false,
    val timeHelper: TimeHelper,
    val isForUkVehicle: Boolean,
    val formatHelper: FormatHelper,
    val resourceHelper: ResourceHelper,
) {
    /**
     * Replaced on every pagerFragmentList read. getTotalPriceModifierPagerFragment reads it, so it
     * must be set before that page is built; otherwise the mileage text falls back to empty.
     */
    var totalPriceModifierHelper: TotalPriceModifierHelper? = null
    val pagerFragmentList: MutableList<BannerCarouselPagerFragment>
        get() {
            totalPriceModifierHelper = TotalPriceModifierHelper(resourceHelper, formatHelper)
            val list = mutableListOf<BannerCarouselPagerFragment>()
            if (isDailyRate) {
                list.add(dailyRatePagerFragment)
            }
            totalPriceModifier?.let {
                // Only the first condition counts. The page is added when its bookingEnd
                // arithmeticType is "ADD" and its minutes parse as an Int. For example, minutes
                // "120" qualifies, while a null, blank or non-numeric value, or any other
                // arithmetic type, skips the page.
                if (it.conditions.isNotEmpty()) {
                    val bookingEnd = it.conditions.get(0)?.bookingEnd?.arithmeticType ?: ""
                    if (bookingEnd == "ADD" && it.conditions.get(0)?.bookingEnd?.minutes?.toIntOrNull() != null) {
                        list.add(getTotalPriceModifierPagerFragment(it))
                    }
                }
            }

            if (isFuelIncluded) {
                list.add(gasIncludedPagerFragment)
            }
            return list
        }

    private fun getTotalPriceModifierPagerFragment(totalPriceModifier: TotalPriceModifier): BannerCarouselPagerFragment {
        // The list getter has already checked that these minutes parse as an Int, and the toInt
        // below relies on that check.
        val minutes = totalPriceModifier.conditions.get(0)?.bookingEnd?.minutes ?: ""
        val title = R.string.vehicle_detail_tpm_pager_title
        val description = R.string.vehicle_detail_tpm_pager_description
        val formattedBookingDuration = timeHelper.convertMinutesToHoursAndFormat(minutes.toInt())
        val totalMilesIncluded =
            totalPriceModifierHelper?.getTPMUpdatedPublicName(totalPriceModifier) ?: ""

        // Arguments are positional here: drawableId is 0, so no image is shown, and the animation
        // is left out for UK vehicles.
        return BannerCarouselPagerFragment.newInstance(
            title,
            ViewPagerDescriptionData(description, formattedBookingDuration, totalMilesIncluded),
            0,
            if (!isForUkVehicle) R.raw.clapping_candace else 0,
            com.dranoza.sharedui.R.color.color_text_neutral,
            R.drawable.carousel_tpm_selected_bg,
            R.string.details_view_details,
            from = BannerCarouselViewPagerStateFrom.TOTAL_PRICE_MODIFIER
        )
    }

    /**
     * Built anew on every read. For UK vehicles it uses the UK title and description and shows no
     * drawable.
     */
    private val gasIncludedPagerFragment: BannerCarouselPagerFragment
        get() {
            return BannerCarouselPagerFragment.newInstance(
                titleId = if (isForUkVehicle) R.string.vehicle_detail_gas_included_title_uk else R.string.vehicle_detail_gas_included_title,
                ViewPagerDescriptionData(if (isForUkVehicle) R.string.vehicle_detail_gas_included_description_uk else R.string.vehicle_detail_gas_included_description),
                drawableId = if (isForUkVehicle) 0 else R.drawable.ic_gas_included_illo,
                animationId = 0,
                descriptionColor = com.dranoza.sharedui.R.color.color_text_neutral,
                backgroundColor = R.drawable.carousel_gas_included_selected_bg,
                labelTextId = R.string.details_learn_more,
                from = BannerCarouselViewPagerStateFrom.FUEL_INCLUDED
            )
        }

    /**
     * No drawable; the animation appears only for non-UK vehicles.
     */
    private val dailyRatePagerFragment: BannerCarouselPagerFragment
        get() = BannerCarouselPagerFragment.newInstance(
            titleId = R.string.vehicle_detail_daily_rate_title,
            ViewPagerDescriptionData(R.string.vehicle_detail_daily_rate_description),
            drawableId = 0,
            animationId = if (isForUkVehicle) 0 else R.raw.ellen_binoculars,
            descriptionColor = com.dranoza.sharedui.R.color.color_text_neutral,
            backgroundColor = R.drawable.carousel_daily_rate_selected_bg,
            labelTextId = R.string.details_learn_more,
            from = BannerCarouselViewPagerStateFrom.DAILY_RATE
        )
}
