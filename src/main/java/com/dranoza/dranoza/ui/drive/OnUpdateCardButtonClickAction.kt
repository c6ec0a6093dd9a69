/*
 * Zero-argument action calling onUpdateCardButtonClicked on the captured view model.
 */
package com.dranoza.dranoza.ui.drive

internal class OnUpdateCardButtonClickAction(private val viewModel: DriveViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onUpdateCardButtonClicked()
  }
}
