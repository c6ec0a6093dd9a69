/*
 * Backs the rewards intro screen, recording a viewed-tracking event when initialise is called.
 */
package com.dranoza.dranoza.ui.rewards.intro

import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RewardsIntroViewModel @Inject constructor(
    val tools: BaseViewModelTools
) : BaseViewModel(tools) {

    /**
     * Called from onViewCreated, so the event is tracked again each time the view is recreated.
     */
    fun initialise() {
        track(Tracker.TrackableAction.REWARDS_INTRO_VIEWED)
    }
}
