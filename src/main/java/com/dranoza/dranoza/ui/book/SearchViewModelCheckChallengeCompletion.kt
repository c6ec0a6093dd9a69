/*
 * Asks the rewards repository for all challenges and passes the id of the first one flagged to
 * show a completion notification to fetchCompletedChallengeDetail; onError receives any thrown
 * error and onFinally always runs.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.api.repositories.Result

// Looks for a challenge flagged for a completion notification and loads its details.
internal suspend fun SearchViewModel.checkChallengeCompletionLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
) {
    try {
        when (val result = rewardsRepository.getChallenges()) {
            is Result.Success -> {
                // Null data, no flagged challenge or a non-Success result leaves nothing to do.
                val challenge = result.data?.find { it.showCompletedNotification }
                challenge?.run { fetchCompletedChallengeDetail(id) }
            }
            else -> { }
        }
    } catch (throwable: Throwable) {
        onError?.invoke(throwable)
    } finally {
        onFinally?.invoke()
    }
}
