/*
 * WorkManager job that reports a trip end to the backend through the cellular repository, using
 * the trip id and end time from its input data. The repository's VehicleActionResult becomes a
 * WorkManager Result, and each outcome is passed to trackResult before returning.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import android.content.Context
import androidx.work.WorkerParameters
import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository
import com.dranoza.dranoza.helpers.TrackingCoroutineWorker
import com.dranoza.dranoza.tracking.Tracker

class EndWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val cellularVehicleActionsRepository: CellularVehicleActionsRepository,
    tracker: Tracker
) : TrackingCoroutineWorker(
    appContext,
    workerParams,
    tracker
) {

    override suspend fun doWork(): Result {
        // With no trip id there is nothing to report, so the job fails for good instead of
        // retrying.
        val tripId = inputData.getString(TRIP_ID_KEY) ?: return Result.failure().also(::trackResult)
        val tripEndedTime = inputData.getString(TRIP_ENDED_TIME)
        val networkResult = cellularVehicleActionsRepository.informEndedViaBle(tripId, tripEndedTime)
        val result = when {
            networkResult is VehicleActionResult.Success -> Result.success()
            // Only a network failure asks WorkManager to retry with backoff; every other failure
            // ends the job.
            networkResult == VehicleActionResult.Failure.NetworkFailure ->
                Result.retry()
            else -> Result.failure()
        }
        trackResult(result)
        return result
    }
}
