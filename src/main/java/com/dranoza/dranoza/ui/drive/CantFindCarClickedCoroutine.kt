/*
 * Handles a can't-find-car tap: cancels the pending timer, shows inline progress around the use
 * case call and hands its result on; a null trip only triggers onFinally.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

internal suspend fun DriveViewModel.runCantFindCarClicked(
    trip: Trip?,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
  try {
    if (trip != null) {
      // Cancel any pending can't-find-car timer.
      timerCoroutineJobForCantFindCar?.cancel()

      try {
        showCantFindCarInlineProgressEvent.postValue(true)

        val cantFindCarResult =
            cantFindCarUseCase.execute(trip) { showCantFindCarFullProgressPageAction.call() }

        handleCantFindCarResult(cantFindCarResult)
      } finally {
        // Clears progress even when the use case throws.
        showCantFindCarInlineProgressEvent.postValue(false)
      }
    }
  } catch (t: Throwable) {
    onError?.invoke(t)
  } finally {
    onFinally?.invoke()
  }
}
