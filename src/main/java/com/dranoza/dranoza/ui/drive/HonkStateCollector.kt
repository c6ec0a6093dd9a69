/*
 * Forwards every honk ActionState emitted by a collected flow straight to the view model's
 * handleHonkState, in emission order.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import kotlinx.coroutines.flow.FlowCollector

internal class HonkStateCollector(
    private val model: DriveViewModel,
) : FlowCollector<ActionState> {
    override suspend fun emit(value: ActionState) {
        model.handleHonkState(value)
    }

}
