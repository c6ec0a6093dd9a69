package com.dranoza.dranoza.ui.drive

/**
 * Same target as OnUpdateCardButtonClickAction; both forward to onUpdateCardButtonClicked.
 */
internal class OnUpdateCardButtonClickAltAction(private val viewModel: DriveViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onUpdateCardButtonClicked()
  }
}
