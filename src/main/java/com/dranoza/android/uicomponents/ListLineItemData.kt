package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of an item list: an icon, a title and a body text. Equality covers all three.
 */
data class ListLineItemData(
    @DrawableRes val drawable: Int,
    @StringRes val title: Int,
    @StringRes val body: Int
)
