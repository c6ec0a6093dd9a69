package com.dranoza.dranoza.ui.drive

/**
 * Tap handler; each call forwards straight to the view model's lock request.
 */
class OnLockTappedAction(private val viewModel: DriveFragmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestLock(checkStatus = true, afterDoorCheck = false)
    }
}
