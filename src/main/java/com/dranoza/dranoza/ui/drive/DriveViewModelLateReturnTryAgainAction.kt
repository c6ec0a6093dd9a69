/*
 * Zero-argument action that calls lateReturnTryAgain on its view model each time it is invoked.
 */
package com.dranoza.dranoza.ui.drive

// Function reference to DriveViewModel.lateReturnTryAgain
internal class DriveViewModelLateReturnTryAgainAction(
    private val receiver: DriveViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.lateReturnTryAgain()
    }
}
