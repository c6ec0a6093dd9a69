/*
 * Zero-argument action calling onOverDueButtonClicked on the captured view model.
 */
package com.dranoza.dranoza.ui.drive

internal class OnOverDueButtonClickAction(private val viewModel: DriveViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onOverDueButtonClicked()
  }
}
