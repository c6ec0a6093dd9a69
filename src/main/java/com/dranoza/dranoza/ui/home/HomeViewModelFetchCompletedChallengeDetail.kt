/*
 * Loads a challenge's detail and, when it succeeds with data, stores it as completedChallenge and
 * switches to the rewards tab.
 */
package com.dranoza.dranoza.ui.home

import com.dranoza.dranoza.api.repositories.Result

private suspend fun HomeViewModel.fetchCompletedChallengeDetail(challengeId: String, onError: ((Throwable) -> Unit)? = null, onFinally: (() -> Unit)? = null) {
    try {
        val result = rewardsRepository.getChallengeDetail(challengeId)
        // A non-success result leaves completedChallenge unchanged.
        if (result is Result.Success) {
            completedChallenge = result.data
            // A success with null data clears completedChallenge and skips navigation.
            if (completedChallenge != null) {
                navigateToTab(BottomNavigationScreen.REWARDS)
            }
        }
    } catch (t: Throwable) {
        onError?.invoke(t)
    } finally {
        onFinally?.invoke()
    }
}
