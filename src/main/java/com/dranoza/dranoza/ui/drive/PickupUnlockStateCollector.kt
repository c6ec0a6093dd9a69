/*
 * Hands each pickup-unlock ActionState to the view model's handlePickupUnlockActionState, in the
 * order the flow emits them.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import kotlinx.coroutines.flow.FlowCollector

internal class PickupUnlockStateCollector(
    private val model: DriveViewModel,
) : FlowCollector<ActionState> {
    override suspend fun emit(value: ActionState) {
        model.handlePickupUnlockActionState(value)
    }

}
