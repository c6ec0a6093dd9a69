/*
 * Bundles a header row color resource, an icon drawable resource and a UserRatingColor value into
 * one immutable view state.
 */
package com.dranoza.dranoza.ui.book.trips

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dranoza.dranoza.model.UserRatingColor

data class TimelinessViewState(
    @ColorRes val headerRowColor: Int,
    @DrawableRes val resourceIcon: Int,
    // can be used for Analytics
    val analyticsColorValue: UserRatingColor
)
