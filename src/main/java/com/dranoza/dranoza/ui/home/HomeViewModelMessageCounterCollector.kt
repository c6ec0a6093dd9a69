package com.dranoza.dranoza.ui.home

import kotlinx.coroutines.flow.FlowCollector
import zendesk.android.events.ZendeskEvent

/**
 * Custom FlowCollector that forwards each ZendeskEvent to the view model.
 */
class HomeViewModelMessageCounterCollector(private val viewModel: HomeViewModel) :
    FlowCollector<ZendeskEvent> {
    /**
     * emit returns only after handleZendeskEvent returns, so events are handled one at a time.
     */
    override suspend fun emit(value: ZendeskEvent) {
        viewModel.handleZendeskEvent(value)
    }
}
