package com.dranoza.dranoza.ui.book.review.reviewandreserve

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.textDisabled
import com.dranoza.android.uicomponents.theme.textNegative
import com.dranoza.dranoza.R

/**
 * The cost difference of an edited trip: the raw [value], its formatted amount and the label
 * (charge, refund or no change). A refund shows in brand colour, a charge in negative colour and
 * no change in disabled colour.
 */
data class EstimateDeltaState(
    val value: Float = 0f,
    val valueFormatted: String = "",
    val deltaFormatted: String = ""
) {
    val changeText: String
        get() = deltaFormatted

    val priceText: String
        get() = valueFormatted

    @ColorRes
    fun deltaTextColorId(): Int = when {
        value < 0f -> R.color.color_text_brand
        value > 0f -> R.color.color_text_negative
        else -> R.color.color_text_disabled
    }

    fun deltaTextColor(): Color = when {
        value < 0f -> textBrand
        value > 0f -> textNegative
        else -> textDisabled
    }
}
