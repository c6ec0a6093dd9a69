/*
 * Builds BottomSheetData for three informational bottom sheets, reading each string through the
 * injected ResourceHelper. Every builder loads a title, a message and the got_it button label,
 * then marks the sheet sticky and not full-screen, with a cross icon. The promotion and trip
 * protection builders pick a UK message when isUkVehicle returns true for the country code. Only
 * the daily rate builder adds a learn-more link wired to the caller's listener. The class keeps no
 * state besides the helper, so its methods can be called in any order.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.isUkVehicle
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject

class PromotionHelper @Inject constructor(private val resourceHelper: ResourceHelper) {

    /**
     * The listener is handed to BottomSheetData as learnMoreListener, together with showLearnMore
     * = true and its label.
     */
    fun getBottomSheetDataForDailyRateOnly(
            listener: () -> Unit
    ): BottomSheetData {
        val title = resourceHelper.getString(R.string.daily_rate_label)
        val message = resourceHelper.getString(R.string.daily_rate_bottomsheet_message)
        val messageButtonLabel = resourceHelper.getString(R.string.got_it)
        val learnMoreLabel = resourceHelper.getString(R.string.ali_learn_more_link_text)

        // Each !! throws NullPointerException if ResourceHelper returned null for that string, so
        // a missing string fails here instead of producing a sheet with blank text.
        return BottomSheetData(
            title!!,
            message!!,
            messageButtonLabel!!,
            showCrossIcon = true,
            learnMoreListener = listener,
            learnMoreLabel = learnMoreLabel!!,
            isSticky = true,
            isFullScreen = false,
            showLearnMore = true
        )
    }

    fun getBottomSheetDataForPromotionAndDiscount(countryCode: String?): BottomSheetData {
        val title = resourceHelper.getString(R.string.promo_discount_label)
        val message =
            when (countryCode.isUkVehicle()) {
                true -> R.string.promo_discount_message_uk
                else -> R.string.promo_discount_message
            }.let { id -> resourceHelper.getString(id) }
        val messageButtonLabel = resourceHelper.getString(R.string.got_it)

        // The learn-more arguments are left out here, so BottomSheetData's own defaults decide
        // them.
        return BottomSheetData(
            title!!,
            message!!,
            messageButtonLabel!!,
            showCrossIcon = true,
            isSticky = true,
            isFullScreen = false
        )
    }

    fun getBottomSheetDataForTripProtection(countryCode: String?): BottomSheetData {
        val title = resourceHelper.getString(R.string.trip_protection_section)
        val message =
            when (countryCode.isUkVehicle()) {
                true -> R.string.protection_plan_text_uk
                else -> R.string.protection_plan_text
            }.let { id -> resourceHelper.getString(id) }
        val messageButtonLabel = resourceHelper.getString(R.string.got_it)

        return BottomSheetData(
            title!!,
            message!!,
            messageButtonLabel!!,
            showCrossIcon = true,
            isSticky = true,
            isFullScreen = false
        )
    }
}
