package com.dranoza.dranoza.ui.rewards.history

import com.dranoza.dranoza.ui.rewards.ErrorState

/**
 * Starts out loading, so a spinner shows before the first fetch.
 */
data class RewardsHistoryViewState(
    val isLoading: Boolean = true,
    val isUpdating: Boolean = true,
    val isRefreshing: Boolean = false,
    val loyalties: List<LoyaltyViewState> = emptyList(),
    val showEmpty: Boolean = false,
    val errorState: ErrorState? = null
)
