/*
 * An immutable snapshot of the screen. The defaults show empty text, a placeholder card image and
 * no loading spinner.
 */
package com.dranoza.dranoza.ui.account.payment_method

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import com.dranoza.dranoza.R

@Stable
data class PaymentMethodViewState(
    val subDetailText  : String = "",
    val cardNumberText : String = "",
    @DrawableRes val cardImageRes : Int = R.drawable.ic_card_placeholder,
    val isLoading      : Boolean = false
)
