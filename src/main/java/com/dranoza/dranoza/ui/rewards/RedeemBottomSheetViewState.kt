/*
 * Holds the texts and loading/done flags for a redeem bottom sheet.
 */
package com.dranoza.dranoza.ui.rewards

data class RedeemBottomSheetViewState(
    val title: String,
    val description: String,
    val buttonText: String,
    val isLoading: Boolean = false,
    val isDone: Boolean = false,
)
