/*
 * Holds the credits screen's balance text, credit rows and loading flag.
 */
package com.dranoza.dranoza.ui.account.credits

data class DrivingCreditViewState(
    val balanceText: String = "",
    val creditItems: List<CreditItemViewState>? = null,
    val loading: Boolean = false
)
