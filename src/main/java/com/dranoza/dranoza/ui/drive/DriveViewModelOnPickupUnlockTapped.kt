/*
 * Callback object that forwards each invocation to the model's pickup-unlock request.
 */
package com.dranoza.dranoza.ui.drive

internal class DriveViewModelOnPickupUnlockTapped(val model: DriveViewModel) : () -> Unit {
  override fun invoke() {
    model.requestPickupUnlock()
  }
}
