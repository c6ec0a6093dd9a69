package com.dranoza.dranoza.ui.drive

/**
 * Same target as OnExtendButtonClickAction1; both forward to onUpdateCardButtonClicked.
 */
internal class OnExtendButtonClickAction2(private val viewModel: DriveViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onUpdateCardButtonClicked()
  }
}
