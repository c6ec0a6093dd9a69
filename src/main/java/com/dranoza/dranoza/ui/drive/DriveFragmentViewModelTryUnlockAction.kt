/*
 * Wraps a DriveFragmentViewModel as a no-argument function whose invoke casts the stored receiver
 * back to the view model and calls requestUnlock.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentViewModelTryUnlockAction(viewModel: DriveFragmentViewModel) :
    FunctionReferenceImpl(
        0,
        viewModel,
        DriveFragmentViewModel::class.java,
        "requestUnlock",
        "requestUnlock()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (this.receiver as DriveFragmentViewModel).requestUnlock()
    }
}
