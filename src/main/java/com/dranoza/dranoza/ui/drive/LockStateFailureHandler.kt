/*
 * Routes a lock ActionState to the view model's showLockFailure for display.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState

class LockStateFailureHandler(
    private val receiver: DriveFragmentViewModel
) : (ActionState) -> Unit {
    override fun invoke(state: ActionState) {
        receiver.showLockFailure(state)
    }
}
