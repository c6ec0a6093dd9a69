/*
 * Holds the UI state of the search choice screen as one immutable data class. Every field has a
 * default, so a bare instance means: not loading, no preferred address, favourite or promo, no
 * banners, and the sheet at Per60.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.android.uicomponents.BannerCardViewState

/**
 * Kotlin evaluates default arguments on each construction, so every instance built without a
 * choiceSizeStateController gets its own new one.
 */
data class SearchChoiceViewState(
    val recentLocationDisplayText: String? = null,
    val preferredAddressName: String = "",
    val preferredAddressDescription: String? = null,
    val isPreferredAddressVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isPromoVisible: Boolean = false,
    val bannersListViewStates: List<BannerCardViewState> = emptyList(),
    val choiceSizeStateController: ChoiceSizeStateController = ChoiceSizeStateController(),
    val bottomSheetFractionValue: CustomSheetValue = CustomSheetValue.Per60,
    val favouriteDescription: String? = null,
    val isFavouriteVisible: Boolean = false,
    //True means Location & Time will be visible. False otherwise.
    val locationAndTimeVisible: Boolean = true,
    val isFromSearchWalk: Boolean = false
)
