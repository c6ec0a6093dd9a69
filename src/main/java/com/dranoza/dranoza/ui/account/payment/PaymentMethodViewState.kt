/*
 * Holds the payment-method row's display values, defaulting to empty text, a generic card icon and
 * not loading.
 */
package com.dranoza.dranoza.ui.account.payment

import androidx.annotation.DrawableRes
import com.dranoza.dranoza.R

data class PaymentMethodViewState(
    val subDetailText: String = "",
    val cardNumberText: String = "",
    @DrawableRes val cardImageRes: Int = R.drawable.ic_card_generic_flat,
    val isLoading: Boolean = false
)
