/*
 * Tracks whether the promotion bottom sheet is shown and builds its view state. Building the state
 * marks the sheet presented; closing clears that flag before calling closeListener, so the
 * listener already sees it false. handleBack relies on the flag to decide whether back closes the
 * sheet, and link clicks go unchanged to onLinkClicked.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.model.Coupon

class PromotionBottomSheetUseCase(
    private val formatHelper: FormatHelper,
    private val onLinkClicked: (url: String) -> Unit,
    private val closeListener: () -> Unit
) {
    var isPromoBottomSheetPresented = false

    fun closePromoBottomSheet() {
        isPromoBottomSheetPresented = false
        closeListener.invoke()
    }

    fun getPromoBottomSheetViewState(
        coupon: Coupon,
        countryCode: String?
    ): PromotionBottomSheetViewState {
        isPromoBottomSheetPresented = true
        // The coupon copy swaps in a formatted expiration text, or "" when expirationDatetime is
        // null; a null countryCode also becomes "".
        return PromotionBottomSheetViewState(
            couponState =
                coupon
                    .copy(
                        expirationDateTimeText =
                            coupon.expirationDatetime?.let { date ->
                                formatHelper.getFormattedDateAndTime(
                                    R.string.trip_date_time_defined,
                                    date
                                )
                            } ?: ""
                    ).toState(),
            vehicleCountryCode = countryCode ?: ""
        )
    }

    /**
     * Returns false after closing an open sheet and true when none was open, letting the caller
     * tell whether back was handled here.
     */
    fun handleBack(): Boolean =
        if (isPromoBottomSheetPresented) {
            closePromoBottomSheet()
            false
        } else {
            true
        }

    fun openLink(url: String) = onLinkClicked.invoke(url)
}
