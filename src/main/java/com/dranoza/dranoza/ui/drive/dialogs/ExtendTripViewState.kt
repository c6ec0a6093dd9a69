/*
 * Immutable view state holding extend options, two failure flags, a loading flag and banner text.
 */
package com.dranoza.dranoza.ui.drive.dialogs

data class ExtendTripViewState(
    val extendList: List<ExtendTripOptionViewState> = emptyList(),
    val estimateFail: Boolean = false,
    val availabilityFail: Boolean = false,
    val isLoading: Boolean = false,
    val rewardBannerMessage: String = ""
)
