/*
 * Routes a lock ActionState to showTroubleConnecting, the method the honk and unlock handlers also
 * call.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState

class LockStateTroubleConnectingHandler(
    private val receiver: DriveFragmentViewModel
) : (ActionState) -> Unit {
    override fun invoke(state: ActionState) {
        receiver.showTroubleConnecting(state)
    }
}
