/*
 * Immutable render state for billing details: the card text, its colour, the card image and two
 * visibility flags.
 */
package com.dranoza.dranoza.ui.account

import androidx.annotation.DrawableRes

data class BillingDetailsViewState(
    val cardNumberText: String,
    val cardNumberTextColor: Int,
    @DrawableRes val cardImageRes: Int,
    val billingViewVisible: Boolean,
    val adyenPaymentCellVisible: Boolean,
)
