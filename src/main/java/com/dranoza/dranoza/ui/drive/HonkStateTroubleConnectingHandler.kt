/*
 * Routes a honk ActionState to showTroubleConnecting, the method the lock and unlock handlers also
 * call.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState

class HonkStateTroubleConnectingHandler(
    private val receiver: DriveFragmentViewModel
) : (ActionState) -> Unit {
    override fun invoke(state: ActionState) {
        receiver.showTroubleConnecting(state)
    }
}
