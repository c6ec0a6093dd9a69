/*
 * Immutable dialog state: texts default to empty and flags to false until copied with new values.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

data class DamageProtectionPurchaseDialogViewState(
    val premiumButtonText: String = "",
    val cancelAnytimeSubtitle: String = "",
    val isLoading: Boolean = false,
    val isComplete: Boolean = false,
    val wasPurchaseSuccessful: Boolean = false,
    val currencySymbol: String = ""
)
