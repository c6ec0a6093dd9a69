/*
 * Passes the given time and the current trip's reservation ID to checkWaitingForCar, with
 * safeResult's error and finally callbacks.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

import java.time.LocalDateTime

internal suspend fun DriveViewModel.handleCurrentTripSuccessWork(
    time: LocalDateTime,
    currentTrip: Trip,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) = safeResult(onError, onFinally) {
    cantFindCarUseCase.checkWaitingForCar(time, currentTrip.reservationId)
}
