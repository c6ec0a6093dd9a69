/*
 * Function object that forwards a location row click to DriveViewModel.onClickLocationRow.
 */
package com.dranoza.dranoza.ui.drive

internal class ClickLocationRowHandler(private val viewModel: DriveViewModel) : () -> Unit {
    override fun invoke() = viewModel.onClickLocationRow()
}
