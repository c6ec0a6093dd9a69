/*
 * Routes a honk ActionState to the view model's showHonkFailure for display.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState

class HonkStateFailureHandler(
    private val receiver: DriveFragmentViewModel
) : (ActionState) -> Unit {
    override fun invoke(state: ActionState) {
        receiver.showHonkFailure(state)
    }
}
