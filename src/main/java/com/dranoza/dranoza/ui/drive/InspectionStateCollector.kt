/*
 * Passes each InspectionState from the flow to DriveFragment.handleInspectionState, in the order
 * the flow emits them.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.helpers.reporting.InspectionState
import kotlinx.coroutines.flow.Flow

/**
 * collect InspectionState update
 */
private class InspectionStateCollector(
    private val flow: Flow<InspectionState>,
    private val fragment: DriveFragment,
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled, and runs whatever
     * the lifecycle state.
     */
    suspend operator fun invoke() {
        flow.collect { fragment.handleInspectionState(it) }
    }
}
