/*
 * Zero-argument action calling onUpdateLicenseButtonClicked on the captured view model.
 */
package com.dranoza.dranoza.ui.drive

internal class OnUpdateLicenseButtonClickAction(private val viewModel: DriveViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onUpdateLicenseButtonClicked()
  }
}
