/*
 * Runs the CONNECT action for a trip, passing true where the other launchers pass
 * bleAlreadyPrompted. Each state triggers ResumeBleCollector's rechecks.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

internal suspend fun DriveViewModel.runResumeBleCatchFinally(
  trip: Trip,
  onError: ((Throwable) -> Unit)?,
  onFinally: (() -> Unit)?
) {
  try {
    vehicleInteractor.doAction(
      trip,
      VehicleAction.CONNECT,
      true
    ).collect(ResumeBleCollector(this@runResumeBleCatchFinally))
  } catch (e: Throwable) {
    onError?.invoke(e)
  } finally {
    onFinally?.invoke()
  }
}
