/*
 * Function object forwarding an inspection button click to the view model's handler.
 */
package com.dranoza.dranoza.ui.drive

internal class InspectionButtonClickHandler(private val viewModel: DriveViewModel) : () -> Unit {
    override fun invoke() = viewModel.handleInspectionButtonClick()
}
