/*
 * A no-argument callback that, when invoked, asks the view model for a pickup unlock.
 */
package com.dranoza.dranoza.ui.drive

class PickupUnlockTappedAction(private val viewModel: DriveFragmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestPickupUnlock()
    }
}
