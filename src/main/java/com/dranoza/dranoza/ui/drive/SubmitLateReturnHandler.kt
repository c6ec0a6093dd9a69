/*
 * Function object passing a submitted LateReturn to DriveViewModel.onSubmitLateReturn.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.dialogs.LateReturn

internal class SubmitLateReturnHandler(private val viewModel: DriveViewModel) : (LateReturn) -> Unit {
    override fun invoke(lr: LateReturn) = viewModel.onSubmitLateReturn(lr)
}
