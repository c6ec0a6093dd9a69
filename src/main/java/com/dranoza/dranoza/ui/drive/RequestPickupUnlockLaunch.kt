/*
 * Starts the START_FLOATING vehicle action for a trip and passes each emitted state to
 * PickupUnlockStateCollector. Any Throwable goes to onError, and onFinally runs afterwards in
 * every case.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

internal suspend fun DriveViewModel.runRequestPickupUnlockCatchFinally(
  trip: Trip,
  onError: ((Throwable) -> Unit)?,
  onFinally: (() -> Unit)?
) {
  try {
    vehicleInteractor.doAction(trip, VehicleAction.START_FLOATING, bleAlreadyPrompted).collect(
      PickupUnlockStateCollector(this)
    )
  } catch (e: Throwable) {
    onError?.invoke(e)
  } finally {
    onFinally?.invoke()
  }
}
