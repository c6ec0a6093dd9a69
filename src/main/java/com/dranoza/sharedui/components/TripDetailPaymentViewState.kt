/*
 * Holds the input for TripDetailPaymentLineItem.updateView: card display data, the price, the
 * viewer-role and Google Pay flags, and an optional colour resource.
 */
package com.dranoza.sharedui.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class TripDetailPaymentViewState (
    val cardName: String,
    @DrawableRes val cardImageResource: Int,
    val cardUsedDateAndTime: String,
    val price: CharSequence,
    val isOwnerOrAdmin: Boolean,
    val hasGooglePayWithEmptyCard: Boolean,
    @ColorRes val priceTextColor: Int?
)
