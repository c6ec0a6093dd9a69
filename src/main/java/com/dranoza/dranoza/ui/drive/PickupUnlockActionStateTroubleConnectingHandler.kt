/*
 * Routes a pickup unlock ActionState to showTroubleConnecting, the method the honk, lock and
 * unlock handlers also call.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState

class PickupUnlockActionStateTroubleConnectingHandler(
    private val receiver: DriveFragmentViewModel
) : (ActionState) -> Unit {
    override fun invoke(state: ActionState) {
        receiver.showTroubleConnecting(state)
    }
}
