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
 * Builds bottom-sheet content. Strings are resolved from resources each time a method is called.
 */
class PromotionHelper @Inject constructor(private val resourceHelper: ResourceHelper) {

     /**
      * This is the only sheet here with a primary CTA action and a handle icon. The listener is
      * passed as primaryCTAAction.
      */
     fun getBottomSheetDataForDailyRateOnly(listener: () -> Unit): BottomSheetData =
         BottomSheetData(
             title = resourceHelper.getString(R.string.daily_rate_label),
             message = resourceHelper.getString(R.string.daily_rate_bottomsheet_message),
             ctaTitle = resourceHelper.getString(R.string.got_it),
             primaryCTAAction = listener,
             linkText = resourceHelper.getString(R.string.ali_learn_more_link_text),
             isDraggable = true,
             showCloseButton = true,
             showImage = false,
             showHandleIcon = true,
         )

    /**
     * UK vehicles get the UK-specific message. Any other country code gets the default message.
     */
    fun getBottomSheetDataForPromotionAndDiscount(countryCode: String?) =
        BottomSheetData(
            title = resourceHelper.getString(R.string.promo_discount_label),
            message = resourceHelper.getString(
                if (countryCode.isUkVehicle())
                    R.string.promo_discount_message_uk
                else
                    R.string.promo_discount_message
            ),
            ctaTitle = resourceHelper.getString(R.string.got_it),
            isDraggable = true,
            showCloseButton = true,
            showImage = false,
        )

    /**
     * Uses the same country split as the promotion sheet, choosing between the UK and default
     * protection-plan text.
     */
    fun getBottomSheetDataForTripProtection(countryCode: String?) =
        BottomSheetData(
            title = resourceHelper.getString(R.string.trip_protection_section),
            message = resourceHelper.getString(
                if (countryCode.isUkVehicle())
                    R.string.protection_plan_text_uk
                else
                    R.string.protection_plan_text
            ),
            ctaTitle = resourceHelper.getString(R.string.got_it),
            isDraggable = true,
            showCloseButton = true,
            showImage = false,
        )
}

/**
 * Returns an unattached ComposeView; the sheet only composes once the caller adds it to a view
 * hierarchy. fromSearch defaults to false.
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
                couponState = viewState.couponState,
                vehicleCountryCode = viewState.vehicleCountryCode,
                onLearnMore = onLearnMore,
                onClose = onClose,
                fromSearch = fromSearch
            )
        }
    }
}
