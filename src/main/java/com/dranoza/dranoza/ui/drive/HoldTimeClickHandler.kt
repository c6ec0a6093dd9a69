/*
 * Function object forwarding a hold time click to DriveViewModel.onHoldTimeClicked.
 */
package com.dranoza.dranoza.ui.drive

internal class HoldTimeClickHandler(private val viewModel: DriveViewModel) : () -> Unit {
    override fun invoke() = viewModel.onHoldTimeClicked()
}
