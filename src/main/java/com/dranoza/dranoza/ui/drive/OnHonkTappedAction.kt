/*
 * Wraps the view model's honk request as a no-argument callback.
 */
package com.dranoza.dranoza.ui.drive

internal class OnHonkTappedAction(private val viewModel: DriveViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.requestHonk()
  }
}
