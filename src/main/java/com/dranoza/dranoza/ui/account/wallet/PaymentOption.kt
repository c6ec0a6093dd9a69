/*
 * Immutable data for one wallet payment option row; equality compares every field, including the
 * expiry colour.
 */
package com.dranoza.dranoza.ui.account.wallet

import androidx.compose.ui.graphics.Color

data class PaymentOption(
    val optionId: String,
    val cardText: String,
    val imageId: Int,
    val primary: Boolean,
    val expiryText: String,
    val isExpired: Boolean,
    val expiryDateColor: Color
)
