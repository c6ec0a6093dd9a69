/*
 * WorkManager job that sends a start notification for a trip through the cellular repository. The
 * repository's VehicleActionResult becomes a WorkManager Result, and each outcome is passed to
 * trackResult.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import android.content.Context
import androidx.work.WorkerParameters
import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository
import com.dranoza.dranoza.helpers.TrackingCoroutineWorker
import com.dranoza.dranoza.tracking.Tracker

class StartWithoutUnlockWorker(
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
        // A missing trip id fails the job at once and is still tracked.
        val tripId = inputData.getString(TRIP_ID_KEY) ?: return Result.failure().also(::trackResult)
        val networkResult = cellularVehicleActionsRepository.sendStartNotification(tripId)
        val result = when {
            networkResult is VehicleActionResult.Success -> Result.success()
            // Only a network failure is retried; every other failure is final.
            networkResult == VehicleActionResult.Failure.NetworkFailure ->
                Result.retry()
            else -> Result.failure()
        }
        trackResult(result)
        return result
    }
}
