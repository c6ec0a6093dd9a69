/*
 * Immutable state for the reservation review: confirm permission, display texts each paired with
 * its own visibility flag, a refund policy with clickable parts, a counter, nested daily-rate
 * state and two loading flags; updates replace it with copies.
 */
package com.dranoza.dranoza.ui.book.review

import com.dranoza.sharedui.components.domain.ClickableTextContent

data class ReservationProcessState(
    val isConfirmAllowed: Boolean = false,
    val disclaimerText: String = "",
    val disclaimerTextIsVisible: Boolean = false,
    val protectionOptionLegalText: String = "",
    val protectionOptionLegalTextIsVisible: Boolean = false,
    val confirmTripButtonText: String = "",
    val showChangeCarButton: Boolean = false,
    val refundPolicyText: ClickableTextContent = ClickableTextContent("", emptyList()),
    val showRefundPolicy: Boolean = false,
    val locationHotspotViewCount: Int = 0,
    val dailyRateViewState: DailyRateViewState = DailyRateViewState(),
    val isInitialLoading: Boolean = true,
    val isLoading: Boolean = false
) {
    companion object {
        /**
         * All defaults: initial loading is on, confirmation is blocked and every optional text is
         * hidden and empty.
         */
        val EMPTY_STATE = ReservationProcessState()
    }
}
