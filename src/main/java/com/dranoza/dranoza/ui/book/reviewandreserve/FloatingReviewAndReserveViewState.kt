/*
 * Immutable screen state for the floating review-and-reserve step; every field has a default, so
 * the no-argument instance is a blank, non-loading screen with confirm disabled and no features.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.VehicleFeature

data class FloatingReviewAndReserveViewState(
    val dropOffLocation: String? = null,
    val showAirportRules: Boolean = false,
    val parkingRulesText: String? = null,
    val features: List<VehicleFeature> = emptyList(),
    val featuresLoading: Boolean = false,
    val memo : MemoViewState = MemoViewState(),
    val showLoadingState: Boolean = false,
    val enableConfirmButton: Boolean = false,
    val rates: FloatingRatesViewState = FloatingRatesViewState(),
    val footerRates: FloatingRatesViewState = FloatingRatesViewState(),
    val paymentMethod: FloatingPaymentDetailsViewState = FloatingPaymentDetailsViewState(),
    val header: FloatingReviewHeaderViewState = FloatingReviewHeaderViewState(),
    val pickupLocation: String = "",
    val showPerTripDamageProtection: Boolean = false,
    val perTripDamageProtectionRate: String? = null,
    val damageProtectionSelected: Boolean = false,
    val showPerTripDamageProtectionFooter: Boolean = false
) {
    /**
     * Computed on each read rather than stored, so it always follows dropOffLocation in copies; a
     * null, empty or whitespace-only drop-off such as "  " picks get_trip_estimate, and any other
     * text picks view_trip_estimate.
     */
    val estimateLinkString
        get() = if (dropOffLocation != null && dropOffLocation.isNotBlank()) {
            R.string.view_trip_estimate
        } else {
            R.string.get_trip_estimate
        }
}
