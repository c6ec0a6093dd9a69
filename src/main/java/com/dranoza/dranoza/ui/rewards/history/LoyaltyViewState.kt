package com.dranoza.dranoza.ui.rewards.history

/**
 * Sealed, so a when over view states can omit else.
 */
sealed interface LoyaltyViewState
