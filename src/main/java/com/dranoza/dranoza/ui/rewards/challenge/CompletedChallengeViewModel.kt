/*
 * Holds the completed-challenge view state and turns button taps into one-shot actions that the
 * fragment observes and maps to navigation.
 */
package com.dranoza.dranoza.ui.rewards.challenge

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.model.ChallengeDetail
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.rewards.ChallengeCompletedViewState
import com.dranoza.dranoza.ui.rewards.RewardsConverter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CompletedChallengeViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val rewardsConverter: RewardsConverter
) : BaseViewModel(tools) {
    /**
     * This stays null until initialize converts a challenge, and each later call replaces the
     * state.
     */
    private val _viewState = MutableStateFlow<ChallengeCompletedViewState?>(null)
    val viewState: StateFlow<ChallengeCompletedViewState?> = _viewState.asStateFlow()

    /**
     * The fragment answers closeAction by navigating up, and it answers bookAction by posting a
     * result and then navigating up.
     */
    val closeAction = SingleLiveAction()
    val bookAction = SingleLiveAction()

    /**
     * The conversion of the challenge into screen state is left entirely to rewardsConverter.
     */
    fun initialize(challengeDetail: ChallengeDetail) {
        _viewState.value = rewardsConverter.toCompletedChallengeViewState(challengeDetail)
    }

    fun onClose() {
        closeAction.call()
    }

    fun onBook() {
        bookAction.call()
    }
}
