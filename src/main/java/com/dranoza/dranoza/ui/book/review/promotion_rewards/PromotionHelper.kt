/*
 * Builds the content of informational bottom sheets from string resources, and separately wraps
 * the Compose promotion bottom sheet in a ComposeView. The two country-aware sheets use the UK
 * text when isUkVehicle is true for the given code and the default text otherwise. All three
 * sheets share the same got-it button label and show the cancel view.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.isUkVehicle
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject
import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.dranoza.dranoza.ui.drive.PromoBottomSheet

/**
 * Keeps no state; each call reads the current strings through ResourceHelper.
 */
class PromotionHelper @Inject constructor(private val resourceHelper: ResourceHelper) {

     /**
      * This is the only sheet here with a confirm action and the view-policy link. The listener is
      * passed as confirmAction.
      */
     fun getBottomSheetDataForDailyRateOnly(listener: () -> Unit): BottomSheetData =
         BottomSheetData(
             titleText = resourceHelper.getString(R.string.daily_rate_label),
             promptText = resourceHelper.getString(R.string.daily_rate_bottomsheet_message),
             buttonLabel = resourceHelper.getString(R.string.got_it),
             confirmAction = listener,
             showCancelView = true,
             showViewPolicyText = true,
         )

    /**
     * Unlike the daily-rate sheet, this sheet and the trip protection sheet pass no confirm action
     * and no view-policy flag.
     */
    fun getBottomSheetDataForPromotionAndDiscount(countryCode: String?) =
        BottomSheetData(
            titleText = resourceHelper.getString(R.string.promo_discount_label),
            promptText = resourceHelper.getString(
                if (countryCode.isUkVehicle())
                    R.string.promo_discount_message_uk
                else
                    R.string.promo_discount_message
            ),
            buttonLabel = resourceHelper.getString(R.string.got_it),
            showCancelView = true,
        )

    fun getBottomSheetDataForTripProtection(countryCode: String?) =
        BottomSheetData(
            titleText = resourceHelper.getString(R.string.trip_protection_section),
            promptText = resourceHelper.getString(
                if (countryCode.isUkVehicle())
                    R.string.protection_plan_text_uk
                else
                    R.string.protection_plan_text
            ),
            buttonLabel = resourceHelper.getString(R.string.got_it),
            showCancelView = true,
        )
}

/**
 * Only builds the view: it sets PromoBottomSheet as the content and returns the ComposeView, which
 * the caller must add to a container before anything is shown. The fromSearch flag is passed
 * through unchanged as isSearch, and the two callbacks are handed to the sheet as its link and
 * dismiss handlers.
 */
fun createAndShowComposePromotionBottomSheet(
    context: Context,
    viewState: PromotionBottomSheetViewState,
    onLearnMore: (String) -> Unit,
    onClose: () -> Unit,
    fromSearch: Boolean = false
): ComposeView {
    return ComposeView(context).apply {
        setContent {
            PromoBottomSheet(
                state = viewState.couponState,
                vehicle = viewState.vehicleCountryCode,
                onLinkClick = onLearnMore,
                onDismiss = onClose,
                isSearch = fromSearch
            )
        }
    }
}
