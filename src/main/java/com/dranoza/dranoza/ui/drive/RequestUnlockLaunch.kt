/*
 * Runs FIRST_UNLOCK when hasAlreadyBeenUnlocked is false and UNLOCK otherwise, and sends every
 * state to RequestUnlockCollector.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

internal suspend fun DriveViewModel.runRequestUnlockCatchFinally(
  trip: Trip,
  onError: ((Throwable) -> Unit)?,
  onFinally: (() -> Unit)?
) {
  try {
    val isFirstUnlock = !hasAlreadyBeenUnlocked
    // The fourth argument is true only for a first unlock while rangeChecked is still false, and
    // the fifth argument is always false.
    vehicleInteractor
      .doAction(
        trip,
        if (isFirstUnlock) {
          VehicleAction.FIRST_UNLOCK
        } else {
          VehicleAction.UNLOCK
        },
        bleAlreadyPrompted,
        isFirstUnlock && !rangeChecked,
        false
      )
      .collect(RequestUnlockCollector(this@runRequestUnlockCatchFinally, isFirstUnlock))
  } catch (e: Throwable) {
    onError?.invoke(e)
  } finally {
    onFinally?.invoke()
  }
}
