/*
 * For a trip with both a start and an end time, this code fetches cost estimates for four later
 * end times and the vehicle's availability, running both repository calls at the same time on the
 * IO dispatcher. It builds the requests first, starts both calls, and only then awaits the two
 * results. On double success, each estimate is tagged with the availability flag at the same
 * position. Any other pair of outcomes maps to a specific failure variant.
 */
package com.dranoza.dranoza.helpers

import androidx.annotation.VisibleForTesting
import com.dranoza.dranoza.api.repositories.CostEstimateRepository
import com.dranoza.dranoza.api.repositories.CostEstimateResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilityFailure
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilitySuccess
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.model.CostEstimate
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.areNext2HoursAvailable
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch

import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/** Minute constants for use in [CheckForEstimateAndVehicleAvailabilityUseCase] */
private const val THIRTY_MINUTES = 30L

private const val SIXTY_MINUTES = THIRTY_MINUTES * 2
private const val NINETY_MINUTES = THIRTY_MINUTES * 3
/**
 * 120 minutes is both the largest estimate offset and the padding added to the end of the
 * availability window, so the window covers every extension that is priced.
 */
private const val ONETWENTY_MINUTES = THIRTY_MINUTES * 4

class CheckForEstimateAndVehicleAvailabilityUseCase
@Inject
constructor(
    private val dispatcherFactory: CoroutineDispatcherFactory,
    private val costEstimateRepository: CostEstimateRepository,
    private val vehicleAvailabilityRepository: VehicleAvailabilityRepository,
    private val featureSwitch: FeatureSwitch,
) {

    // If either time is null, this returns Failure without making any repository call.
    suspend fun checkForEstimateAndVehicleAvailability(
        trip: Trip
    ): EstimateAndVehicleAvailabilityResult {
        if (trip.startTime != null && trip.endTime != null) {
            // withContext returns only after both async children finish, so neither call outlives
            // this function.
            return withContext(dispatcherFactory.IO) {
                val costEstimateRequest = getCostEstimateRequest(trip)
                // This produces four ISO end-time strings, one for each 30-minute step past the
                // trip's current end.
                val endTimeRequestList = getCostEstimateEndTimeRequestList(costEstimateRequest)
                val vehicleAvailabilityRequest = getVehicleAvailabilityRequest(trip)

                // Both async blocks start before either is awaited, so the two calls run
                // concurrently instead of one after the other.
                val costEstimateDeferred: Deferred<CostEstimateResult> = async {
                    costEstimateRepository.getCostEstimates(
                        costEstimateRequest,
                        endTimeRequestList
                    )
                }
                val vehicleAvailabilityDeferred: Deferred<Result<VehicleAvailability>> = async {
                    vehicleAvailabilityRepository.getVehicleAvailability(
                        vehicleAvailabilityRequest
                    )
                }

                return@withContext combineDeferredEstimateAndVehicleAvailabilityResult(
                    costEstimateDeferred,
                    vehicleAvailabilityDeferred,
                    trip,
                    vehicleAvailabilityRequest
                )
            }
        }

        return EstimateAndVehicleAvailabilityResult.Failure
    }

    @VisibleForTesting
    private suspend fun combineDeferredEstimateAndVehicleAvailabilityResult(
        costEstimateResult: Deferred<CostEstimateResult>,
        vehicleAvailabilityResult: Deferred<Result<VehicleAvailability>>,
        trip: Trip,
        vehicleAvailabilityRequest: VehicleAvailabilityRequest
    ): EstimateAndVehicleAvailabilityResult {
        // Both calls are already running, so awaiting them one after the other does not make them
        // run in sequence.
        val combined =
            combineEstimateAndVehicleAvailabilityResult(
                costEstimateResult.await(),
                vehicleAvailabilityResult.await(),
                trip,
                vehicleAvailabilityRequest
            )

        return combined
    }

    @VisibleForTesting
    private fun combineEstimateAndVehicleAvailabilityResult(
        costEstimateResult: CostEstimateResult,
        vehicleAvailabilityResult: Result<VehicleAvailability>,
        trip: Trip,
        vehicleAvailabilityRequest: VehicleAvailabilityRequest
    ): EstimateAndVehicleAvailabilityResult {
        val estimate: ArrayList<CostEstimate> = ArrayList()
        val isAvailable: ArrayList<Boolean> = ArrayList()
        if (
            costEstimateResult is CostEstimateResult.SuccessEstimateList &&
                vehicleAvailabilityResult is com.dranoza.dranoza.api.repositories.Result.Success
        ) {
            // min is increased before each add, so the first estimate is labelled 30, the second
            // 60, the third 90 and the fourth 120. This is the same order as the end-time offsets
            // sent in the request.
            var min = 0L
            costEstimateResult.estimates.forEach {
                min += THIRTY_MINUTES
                estimate.add(CostEstimate(min.toInt(), it))
            }

            // The property is copied to a local value so it can be smart-cast. If it were null,
            // isAvailable would stay empty and setCostEstimateResult would report a combined
            // failure.
            val endTime = trip.endTime
            if (endTime != null) {
                isAvailable.addAll(
                    vehicleAvailabilityResult.data.areNext2HoursAvailable(endTime)
                )
            }

            return setCostEstimateResult(
                isAvailable,
                estimate,
                vehicleAvailabilityResult.data!!,
                vehicleAvailabilityRequest
            )
        }

        // When both calls fail, only the vehicle failure message is kept; the cost failure adds no
        // detail.
        if (
            costEstimateResult is CostEstimateResult.Failure &&
                vehicleAvailabilityResult is com.dranoza.dranoza.api.repositories.Result.Failure
        ) {
            return EstimateAndVehicleAvailabilityResult.VehicleAndCostEstimateFail(
                VehicleAvailabilityFailure(
                    vehicleAvailabilityRequest,
                    vehicleAvailabilityResult.message!!
                )
            )
        }

        // This check comes after the both-failed case, so a double failure is never reported as
        // CostEstimateFail. A cost Failure combined with a vehicle NetworkFailure lands here.
        if (costEstimateResult is CostEstimateResult.Failure) {
            return EstimateAndVehicleAvailabilityResult.CostEstimateFail
        }

        if (vehicleAvailabilityResult is com.dranoza.dranoza.api.repositories.Result.Failure) {
            return EstimateAndVehicleAvailabilityResult.VehicleAvailabilityFail(
                VehicleAvailabilityFailure(
                    vehicleAvailabilityRequest,
                    vehicleAvailabilityResult.message!!
                )
            )
        }

        // This case is reached only when neither result is Failure. For example, a cost Success
        // with a vehicle NetworkFailure, or two network failures, gives NetworkFailure.
        if (
            costEstimateResult is CostEstimateResult.NetworkFailure ||
                vehicleAvailabilityResult is
                    com.dranoza.dranoza.api.repositories.Result.NetworkFailure
        ) {
            return EstimateAndVehicleAvailabilityResult.NetworkFailure
        }

        // Any remaining combination, such as a cost Success with a vehicle result that is neither
        // Success, Failure nor NetworkFailure, falls through to the generic Failure.
        return EstimateAndVehicleAvailabilityResult.Failure
    }

    private fun getCostEstimateEndTimeRequestList(
        costEstimate: CostEstimateRequest
    ): List<String> {
        // For example, an end of 10:00+01:00 yields 10:30, 11:00, 11:30 and 12:00, each formatted
        // with the +01:00 offset.
        return costEstimate.endTime.let {
            listOf(
                ISO_OFFSET_DATE_TIME.format(it.plusMinutes(THIRTY_MINUTES)),
                ISO_OFFSET_DATE_TIME.format(it.plusMinutes(SIXTY_MINUTES)),
                ISO_OFFSET_DATE_TIME.format(it.plusMinutes(NINETY_MINUTES)),
                ISO_OFFSET_DATE_TIME.format(it.plusMinutes(ONETWENTY_MINUTES)),
            )
        }
    }

    @VisibleForTesting
    private fun getCostEstimateRequest(trip: Trip): CostEstimateRequest {
        // A missing account number becomes an empty string here, while the availability request
        // passes it through unchanged.
        return trip.let {
            CostEstimateRequest(
                startTime = it.zonedStartTime,
                endTime = it.zonedEndTime,
                accountId = trip.accountNumber ?: "",
                poolId = it.vehicle.poolId,
                reservationId = it.reservationId,
                vehicleId = it.vehicle.id,
                promoSessionId = getPromoSessionId(trip),
            )
        }
    }

    // This returns null when the trip has no coupon, so the request then carries no promo session.
    private fun getPromoSessionId(trip: Trip): String? {
        return trip.coupon?.promoSessionId
    }

    @VisibleForTesting
    private fun setCostEstimateResult(
        availabilityArray: ArrayList<Boolean>,
        estimateArray: ArrayList<CostEstimate>,
        availability: VehicleAvailability,
        vehicleAvailabilityRequest: VehicleAvailabilityRequest
    ): EstimateAndVehicleAvailabilityResult {
        // An empty list on either side is treated as a combined failure with an empty message,
        // even though both calls succeeded.
        if (estimateArray.isEmpty() || availabilityArray.isEmpty()) {
            return EstimateAndVehicleAvailabilityResult.VehicleAndCostEstimateFail(
                VehicleAvailabilityFailure(vehicleAvailabilityRequest, "")
            )
        }
        // Each estimate takes the availability at the same index
        estimateArray.forEachIndexed { i, estimate ->
            estimateArray.set(i, estimate.copy(isAvailable = availabilityArray.get(i)))
        }
        // estimateArray was updated in place above, with every entry replaced by a copy carrying
        // the matching availability flag. That list is returned together with the raw availability
        // data.
        return EstimateAndVehicleAvailabilityResult.Success(
            estimateArray,
            VehicleAvailabilitySuccess(vehicleAvailabilityRequest, availability)
        )
    }

    @VisibleForTesting
    fun getVehicleAvailabilityRequest(trip: Trip) =
        trip.let {
            // The window runs from the trip's start to 120 minutes past its end. For example, a
            // trip ending at 14:00 is checked until 16:00. The request is marked as booked under
            // the trip's reservation id.
            VehicleAvailabilityRequest(
                vehicleId = trip.vehicle.id,
                start = it.zonedStartTime,
                end = it.zonedEndTime.plusMinutes(ONETWENTY_MINUTES)!!,
                booked = true,
                bookingId = trip.reservationId,
                accountId = trip.accountNumber
            )
        }
}
