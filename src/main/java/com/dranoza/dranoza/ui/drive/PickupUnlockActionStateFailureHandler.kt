/*
 * Routes a pickup unlock ActionState to showUnlockFailure, the same method
 * UnlockStateFailureHandler calls.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState

class PickupUnlockActionStateFailureHandler(
    private val receiver: DriveFragmentViewModel
) : (ActionState) -> Unit {
    override fun invoke(state: ActionState) {
        receiver.showUnlockFailure(state)
    }
}
