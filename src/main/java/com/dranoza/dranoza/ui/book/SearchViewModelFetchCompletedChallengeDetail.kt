/*
 * Requests one challenge's details by id and posts them to challengeCompletedEvent only when the
 * result is Success with non-null data.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.api.repositories.Result
import kotlin.coroutines.cancellation.CancellationException

// Loads the challenge details and publishes them as a completion event.
internal suspend fun SearchViewModel.fetchCompletedChallengeDetailLaunch(
    challengeId: String,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
) {
    try {
        val result = rewardsRepository.getChallengeDetail(challengeId)
        if (result is Result.Success) {
            result.data?.also { challengeCompletedEvent.postValue(it) }
        }
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so the coroutine stops cleanly. Other errors are also rethrown
        // when no onError was given, and onFinally still runs first.
        if (throwable is CancellationException || onError == null) throw throwable
        onError.invoke(throwable)
    } finally {
        onFinally?.invoke()
    }
}
