/*
 * Holds one credit row's display strings and the flag that colors its expiry.
 */
package com.dranoza.dranoza.ui.account.credits

data class CreditItemViewState(
    val name: String,
    val creditBalance: String,
    val expiryString: String,
    val twoWeeksExpiryPeriod: Boolean
)
