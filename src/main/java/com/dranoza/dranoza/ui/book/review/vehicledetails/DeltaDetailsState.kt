/*
 * Holds a price delta with its label and picks its color: brand for a negative delta or free
 * upgrade, negative-color for positive, disabled otherwise.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.zc.android.R

data class DeltaDetailsState(
    val deltaValue: Float = 0f,
    val deltaText: String = "",
    val isFreeUpgrade: Boolean? = null
) {
    fun deltaTextColorId(): Int = when {
        deltaValue < 0f || isFreeUpgrade == true -> R.color.color_text_brand
        deltaValue > 0f -> R.color.color_text_negative
        else -> R.color.color_text_disabled
    }
}
