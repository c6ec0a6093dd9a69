package com.dranoza.dranoza.ui.home

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.Challenge
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the challenges and opens the detail of the first one flagged for a completed notification.
 * Failures are handed to [onError]; [onFinally] runs in every case.
 */
class HomeViewModelCheckCompletedChallengeLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = viewModel.rewardsRepository.getChallenges(true)
            // A non-success result leaves challenges null, so nothing opens. Success data that is
            // not a list throws and reaches onError.
            val challenges = (result as? Result.Success<*>)?.data as List<*>?
            if (challenges != null) {
                // Only the first flagged challenge is opened, even if several are flagged.
                val challenge = challenges.firstOrNull { (it as Challenge).showCompletedNotification } as Challenge?
                if (challenge != null) {
                    viewModel.fetchCompletedChallengeDetail(challenge.id)
                }
            }
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
