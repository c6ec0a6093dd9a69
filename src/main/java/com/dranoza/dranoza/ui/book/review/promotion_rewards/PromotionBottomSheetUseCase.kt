/*
 * Drives the promotion bottom sheet. Requesting its view state marks the sheet as presented, and
 * closing it, either directly or through a back press, clears that flag and calls the close
 * callback. Link clicks are passed straight to the injected callback.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.annotation.VisibleForTesting
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.model.Coupon

class PromotionBottomSheetUseCase(
    private val formatHelper: FormatHelper,
    private val onLinkClicked: (String) -> Unit,
    private val closeListener: () -> Unit
) {

    @VisibleForTesting
    var isPromoBottomSheetPresented: Boolean = false

    fun closePromoBottomSheet() {
        isPromoBottomSheetPresented = false
        closeListener()
    }

    fun getPromoBottomSheetViewState(
        coupon: Coupon,
        countryCode: String?
    ): PromotionBottomSheetViewState {
        // The flag is set here, so a later handleBack treats the sheet as open once its state has
        // been requested.
        isPromoBottomSheetPresented = true
        // A coupon without an expiration gets empty text. The value replaces
        // expirationDateTimeBottomSheetText, which the sheet shows, before toState runs.
        val formattedExpirationDate = coupon.expirationDateTime?.let {
            formatHelper.getFormattedDateAndTime(
                R.string.trip_date_time_defined,
                it
            )
        }.orEmpty()
        val couponState = coupon.copy(expirationDateTimeBottomSheetText = formattedExpirationDate).toState()
        return PromotionBottomSheetViewState(
            couponState = couponState,
            vehicleCountryCode = countryCode.orEmpty()
        )
    }

    /**
     * Returns false after closing an open sheet and true when no sheet is open, so the caller can
     * tell whether the back press was used here.
     */
    fun handleBack(): Boolean {
        return when {
            isPromoBottomSheetPresented -> {
                closePromoBottomSheet()
                false
            }
            else -> true
        }
    }

    fun openLink(url: String) {
        onLinkClicked(url)
    }
}
