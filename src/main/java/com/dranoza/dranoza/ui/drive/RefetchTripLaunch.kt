/*
 * Runs one delayed current-trip fetch for DriveViewModel, storing a successful trip with setTrip
 * and routing exceptions and completion to optional callbacks.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.api.repositories.Result
import kotlinx.coroutines.delay

/**
 * Waits [refetchDelay], then fetches the current trip again; a failed fetch schedules another refetch.
 */
internal suspend fun refetchTripLaunch(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    refetchDelay: Long,
    model: DriveViewModel,
) {
    try {
        delay(refetchDelay)
        // Incremented before the fetch, so attempts that fail or throw inside getCurrentTrip are
        // counted too.
        model.refetchesCount++
        when (val result = model.reservationRepository.getCurrentTrip(true)) {
            is Result.Failure -> model.refetchTrip()
            Result.NetworkFailure -> model.refetchTrip()
            is Result.Success -> model.setTrip(result.data)
        }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        // Runs after success, failure or exception alike.
        onFinally?.invoke()
    }
}
