package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of an image item list: an image, a title and a body text. Equality covers all three.
 */
data class ImageListLineItemData(
    @DrawableRes val drawable: Int,
    @StringRes val title: Int,
    @StringRes val body: Int
)
