/*
 * Routes an unlock ActionState to the view model's showUnlockFailure for display.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState

class UnlockStateFailureHandler(
    private val receiver: DriveFragmentViewModel
) : (ActionState) -> Unit {
    override fun invoke(state: ActionState) {
        receiver.showUnlockFailure(state)
    }
}
