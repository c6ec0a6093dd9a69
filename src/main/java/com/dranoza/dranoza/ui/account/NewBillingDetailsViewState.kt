/*
 * Holds the formatted texts, style and drawable resource ids, and visibility flags for the
 * account's billing section.
 */
package com.dranoza.dranoza.ui.account

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

data class NewBillingDetailsViewState(
    val subDetailText: String,
    @StyleRes val subDetailStyle: Int,
    val cardNumberText: String,
    @DrawableRes val cardImageRes: Int,
    val billingViewVisible: Boolean,
    val creditBalanceText: String,
    val waiverName: String,
    val waiverCellVisible: Boolean
)
