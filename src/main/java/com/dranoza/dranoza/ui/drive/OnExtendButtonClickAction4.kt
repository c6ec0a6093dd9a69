package com.dranoza.dranoza.ui.drive

/**
 * Extend-button action that forwards to onUpdateLicenseButtonClicked on the view model.
 */
internal class OnExtendButtonClickAction4(private val viewModel: DriveViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onUpdateLicenseButtonClicked()
  }
}
