/*
 * View model that tracks COST_ESTIMATE_VIEWED once per instance, as soon as it is constructed.
 */
package com.dranoza.dranoza.ui.estimate

import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject

class EstimateDetailsPresenter @Inject constructor(
    val tools: BaseViewModelTools
) : BaseViewModel(tools) {

    init {
        track(Tracker.TrackableAction.COST_ESTIMATE_VIEWED)
    }
}
