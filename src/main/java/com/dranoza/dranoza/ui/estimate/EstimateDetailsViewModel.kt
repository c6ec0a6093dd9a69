/*
 * Records one cost-estimate-viewed tracking event each time an instance is created, through the
 * inherited track call.
 */
package com.dranoza.dranoza.ui.estimate

import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject

class EstimateDetailsViewModel @Inject constructor(val tools: BaseViewModelTools) : BaseViewModel(tools) {
    init {
        track(Tracker.TrackableAction.COST_ESTIMATE_VIEWED)
    }
}
