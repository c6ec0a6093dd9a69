/*
 * State for showing floating rates: original and discounted texts, a spannable strike-through
 * text, and allowance and overage values, all defaulting to empty, false or zero.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import android.text.SpannableString

data class FloatingRatesViewState(
    val showDiscount: Boolean = false,
    val originalText: String = "",
    val discountedText: String = "",
    val strikeThroughText: SpannableString = SpannableString(""),
    val hasEstimate: Boolean = false,
    val dailyAllowance: Int = 0,
    val overageRate: Double = 0.0
)
