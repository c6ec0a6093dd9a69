/*
 * Holds the cost texts, vehicle and reservation strings, and the loading, confirm, refund,
 * promotion and policy-visibility flags as one immutable value that a view can render.
 */
package com.dranoza.dranoza.ui.book.trips.cancel

import com.dranoza.sharedui.components.domain.ClickableTextContent

/**
 * Only the Boolean flags, which all default to false, and promotionLineItemCost have defaults, so
 * callers must pass every other text and the policy message. Changes are made by building a new
 * instance, for example with copy().
 */
data class CancelTripViewState(
    val originalCost: CharSequence,
    val change: CharSequence,
    val changeToCard: CharSequence,
    val updatedCost: CharSequence,
    val isLoading: Boolean = false,
    val isConfirmAllowed: Boolean = false,
    val policyMessage: ClickableTextContent,
    val areCostsUnavailable: Boolean = false,
    val isPolicyMessageVisible: Boolean = false,
    val vehicleMakeModel: String,
    val reservationTime: String,
    val vehicleImageUrl: String,
    val vehicleName: String,
    val isRefundAvailable: Boolean = false,
    val location: String,
    val showPromo: Boolean = false,
    val promotionLineItemCost: CharSequence = ""
)
