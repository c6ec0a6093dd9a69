/*
 * Gathers the driver, the current trip and the can't-find-car data for one reservation into a
 * single result. The public suspend method wraps each repository call in a one-value flow,
 * combines the three on the IO dispatcher and takes the first combined value. The private merger
 * turns that value into a success or a tagged failure. Success needs all three results to succeed
 * and both the trip and the can't-find-car data to be non-null.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.api.repositories.CantFindCarRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.model.CantFindCarData
import com.dranoza.dranoza.model.CantFindCarWithDriverAndCurrentTripData
import com.dranoza.dranoza.model.Trip

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Tags passed as the second argument of Result.Failure so callers can tell which of the three
 * sources failed.
 */
const val CANT_FIND_CAR_FAILURE = "CANT_FIND_CAR_FAILURE"
const val DRIVER_FAILURE = "DRIVER_FAILURE"
const val TRIP_FAILURE = "TRIP_FAILURE"


@Singleton
class CantFindCarDataWithDriverAndCurrentTripUseCase @Inject constructor(
    private val dispatcherFactory: CoroutineDispatcherFactory,
    private val driverRepository: DriverRepository,
    private val reservationRepository: ReservationRepository,
    private val cantFindCarRepository: CantFindCarRepository,
    private val resourceHelper: ResourceHelper
) {

    private fun combineCantFindCarDataWithDriverAndCurrentTripResult(
        driverResult: DriverResult,
        tripResult: Result<Trip?>,
        cantFindCarResult: Result<CantFindCarData>
    ): Result<CantFindCarWithDriverAndCurrentTripData> {
        // Failures are checked in a fixed order: driver, then trip, then can't-find-car. If the
        // driver and trip both fail, the result carries DRIVER_FAILURE and the driver's reason.
        // Any mix with neither all successes nor one of these failures falls to NetworkFailure.
        return when {
            driverResult is DriverResult.Success
                    && tripResult is Result.Success
                    && cantFindCarResult is Result.Success -> {
                setCantFindCarResult(tripResult, driverResult, cantFindCarResult)
            }
            driverResult is DriverResult.Failure -> {
                Result.Failure(driverResult.reason, DRIVER_FAILURE)
            }
            tripResult is Result.Failure -> {
                Result.Failure(tripResult.message?: resourceHelper.getGenericFailureMessage(), TRIP_FAILURE)
            }
            cantFindCarResult is Result.Failure -> {
                // The can't-find-car failure's own content is dropped; only the generic message is
                // returned.
                Result.Failure(resourceHelper.getGenericFailureMessage(), CANT_FIND_CAR_FAILURE)
            }
            else -> Result.NetworkFailure
        }
    }

    private fun setCantFindCarResult(
        tripResult: Result.Success<Trip?>,
        driverResult: DriverResult.Success,
        cantFindCarResult: Result.Success<CantFindCarData>
    ): Result<CantFindCarWithDriverAndCurrentTripData>{
        val trip = tripResult.data
        val cantFindCarData = cantFindCarResult.data

        // A successful trip result can still hold no trip. In that case, or when the
        // can't-find-car data is null, a generic failure without a tag is returned.
        if (trip != null && cantFindCarData != null) {
            return Result.Success(
                CantFindCarWithDriverAndCurrentTripData(
                    trip,
                    driverResult.driver,
                    cantFindCarData
                )
            )
        } else {
            return Result.Failure(resourceHelper.getGenericFailureMessage())
        }
    }

    suspend fun cantFindCarDataWithDriverAndCurrentTrip(
        reservationId: String
    ): Result<CantFindCarWithDriverAndCurrentTripData> {
        // combine emits only after every flow has emitted, so the transform runs once all three
        // calls finish. first() returns that single value, and flowOn runs the repository calls on
        // the IO dispatcher.
        return combine(
            flow { emit(driverRepository.getDriver()) },
            flow { emit(reservationRepository.getCurrentTrip()) },
            flow { emit(cantFindCarRepository.getCantFindCar(reservationId)) }
        ) { driverResult, tripResult, cantFindCarResult ->
            combineCantFindCarDataWithDriverAndCurrentTripResult(driverResult, tripResult, cantFindCarResult)
        }.flowOn(dispatcherFactory.IO).first()
    }
}
