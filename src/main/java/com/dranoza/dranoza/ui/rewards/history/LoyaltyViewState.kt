package com.dranoza.dranoza.ui.rewards.history

/**
 * Sealed, so a when over view states can omit else.
 */
sealed interface LoyaltyViewState

/**
 * Section title row of the rewards history list (the pending group or a month).
 */
data class LoyaltyHeader(val name: String) : LoyaltyViewState
