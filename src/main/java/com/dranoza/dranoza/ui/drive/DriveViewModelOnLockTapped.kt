/*
 * Callback that requests a lock with a status check, not after a door check.
 */
package com.dranoza.dranoza.ui.drive

internal class DriveViewModelOnLockTapped(val model: DriveViewModel) : () -> Unit {
  override fun invoke() {
    model.requestLock(checkStatus = true, afterDoorCheck = false)
  }
}
