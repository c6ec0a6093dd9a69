/*
 * Holds immutable UI state for a review and reserve screen, with every field defaulted so an empty
 * instance is valid. Nested states for the memo, rates, payment details and header are built into
 * it, and rates and footerRates are separate instances of one type. One derived field picks a
 * string resource from the drop-off location.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.sharedui.components.PaymentDetailsViewState
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.VehicleFeature

data class FloatingReviewAndReserveViewState(
    val dropOffLocation: String? = null,
    val showAirportRules: Boolean = false,
    val parkingRulesText: String? = null,
    val features: List<VehicleFeature> = listOf(),
    val featuresLoading: Boolean = false,
    val memo: MemoViewState = MemoViewState(),
    val showLoadingState: Boolean = false,
    val enableConfirmButton: Boolean = false,
    val rates: FloatingRatesViewState = FloatingRatesViewState(),
    val footerRates: FloatingRatesViewState = FloatingRatesViewState(),
    val paymentDetailsViewState: PaymentDetailsViewState = PaymentDetailsViewState(),
    val header: FloatingReviewHeaderViewState = FloatingReviewHeaderViewState(),
    val pickupLocation: String = "",
    val showPerTripDamageProtection: Boolean = false,
    val perTripDamageProtectionRate: String? = null,
    val damageProtectionSelected: Boolean = false,
    val paymentOptionIsVisible: Boolean = false,
    val disclaimerCombinedText: ClickableTextContent = ClickableTextContent("", listOf())
) {
    /**
     * Set when each instance is constructed, and copy() sets it again from the new
     * dropOffLocation. A null, empty or whitespace-only location such as "  " selects
     * get_trip_estimate, and any other text selects view_trip_estimate.
     */
    val estimateLinkString: Int =
        if (!dropOffLocation.isNullOrBlank()) {
            R.string.view_trip_estimate
        } else {
            R.string.get_trip_estimate
        }
}
