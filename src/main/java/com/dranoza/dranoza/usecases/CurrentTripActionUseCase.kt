/*
 * Fetches the current trip from the repository with the cache cleared and calls exactly one
 * callback: the has-trip or no-trip callback on success, otherwise the optional error or
 * no-connection callback, which is skipped when null. On success the trip is fetched again, and
 * that second result decides whether it is active. A floating trip is active until its hold
 * expires, and any other trip is judged by its status and start time against the current local
 * time.
 */
package com.dranoza.dranoza.usecases

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.helpers.ReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import javax.inject.Inject

class CurrentTripActionUseCase @Inject constructor(
    private val reservationRepository: ReservationRepository,
    private val timeHelper: TimeHelper,
    private val reservationHelper: ReservationHelper,
) {

    suspend fun checkCurrentTrip(
        noTripAction: () -> Unit,
        hasTripAction: () -> Unit,
        apiErrorAction: (() -> Unit)? = null,
        noConnectionAction: (() -> Unit)? = null
    ) {
        val result = getCurrentTrip()

        when (result) {
            is Result.Success -> {
                // The second request can fail even after the first succeeded, and that failure
                // leads to noTripAction rather than an error callback.
                if (hasActiveCurrentTrip()) {
                    hasTripAction()
                } else {
                    noTripAction()
                }
            }
            is Result.Failure -> apiErrorAction?.invoke()
            is Result.NetworkFailure -> noConnectionAction?.invoke()
        }
    }

    private suspend fun getCurrentTrip() = reservationRepository.getCurrentTrip(
        clearCache = true
    )

    private suspend fun hasActiveCurrentTrip(): Boolean {
        val result = getCurrentTrip()
        return result is Result.Success && isActive(result.data)
    }

    private fun isActive(currentTrip: Trip?): Boolean {
        // A null trip skips this block and returns false, so a successful reply with no trip
        // counts as no active trip.
        currentTrip?.let {
            return if (currentTrip.isFloating()) {
                !currentTrip.hasHoldExpired(timeHelper.getCurrentLocalDateTime())
            } else {
                reservationHelper.isActiveForStartTime(
                    it.status(),
                    it,
                    timeHelper.getCurrentLocalDateTime()
                )
            }
        }

        return false
    }
}
