/*
 * Holds everything the reservation review screen shows as a single value: sub-states for
 * reservation details, insurance, availability, estimate, payment, memo and process, plus texts
 * for the discount, promo and notices. Each sub-state starts at its own EMPTY_STATE or an empty
 * default. Changes go through copy, which returns a new instance. The two promotion banner fields
 * are var, so they can also change on an existing instance.
 */
package com.dranoza.dranoza.ui.book.review

import com.dranoza.sharedui.components.PaymentDetailsViewState
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.Notice
import com.dranoza.dranoza.ui.book.review.reviewandpay.PromoViewState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewState
import com.dranoza.dranoza.ui.book.review.update.PromotionDiscountBannerViewState
import com.dranoza.dranoza.widgets.InsuranceOptionViewState

/**
 * With every parameter defaulted, a bare ReservationViewState() is a blank screen. Because it is a
 * data class, two states with equal fields compare equal.
 */
data class ReservationViewState(
    val availabilityOfFuelBanner: Boolean = false,
    val reservationDetailsState: ReservationDetailsState = ReservationDetailsState.EMPTY_STATE,
    val insuranceOptionViewState: InsuranceOptionViewState = InsuranceOptionViewState.EMPTY_STATE,
    val vehicleAvailabilityState: VehicleAvailabilityState = VehicleAvailabilityState.EMPTY_STATE,
    val estimateViewState: EstimateViewState = EstimateViewState.EMPTY_STATE,
    val paymentViewState: PaymentsViewState = PaymentsViewState.EMPTY_STATE,
    val paymentDetailsForPayScreenViewState: PaymentDetailsViewState = PaymentDetailsViewState.EMPTY_STATE,
    val memoState: MemoViewState = MemoViewState.EMPTY_STATE,
    val reservationProcessState: ReservationProcessState = ReservationProcessState.EMPTY_STATE,
    val disclaimerDiscountText: String = "",
    var promotionDiscountBannerVisibility: Boolean = false,
    var promotionDiscountBanners: List<PromotionDiscountBannerViewState> = emptyList(),
    val disclaimerDiscountIsVisible: Boolean = false,
    val coupon: Coupon? = null,
    val disclaimerCombinedText: ClickableTextContent = ClickableTextContent("", emptyList()),
    val promoBottomSheetDisclaimerText: String = "",
    val showAddendumNotice: Boolean = false,
    val noticeTitle: String? = null,
    val notices: List<Notice> = emptyList(),
    val promoViewState: PromoViewState = PromoViewState()
) {
    // While the initial load is still running, its flag is updated; afterwards the regular loading flag is.
    fun updateLoading(isLoading: Boolean): ReservationViewState {
        // After updateLoading(false) during the initial load, isInitialLoading becomes false and
        // isLoading keeps its value. A later updateLoading(true) then sets isLoading, because the
        // initial branch no longer matches.
        return this.copy(
            reservationProcessState = if (reservationProcessState.isInitialLoading) reservationProcessState.copy(
                isInitialLoading = isLoading
            ) else reservationProcessState.copy(isLoading = isLoading)
        )
    }
}
