/*
 * Rate text in plain, discounted and struck-through forms, with flags for showing a discount or an
 * estimate.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.text.SpannableString

data class FloatingRatesViewState(
    val showDiscount: Boolean = false,
    val originalText: String = "",
    val discountedText: String = "",
    val strikeThroughText: SpannableString = SpannableString(""),
    val hasEstimate: Boolean = false
)
