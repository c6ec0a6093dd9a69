/*
 * Routes an unlock ActionState to showTroubleConnecting, the method the honk and lock handlers
 * also call for connection trouble.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState

class UnlockStateTroubleConnectingHandler(
    private val receiver: DriveFragmentViewModel
) : (ActionState) -> Unit {
    override fun invoke(state: ActionState) {
        receiver.showTroubleConnecting(state)
    }
}
