/*
 * Runs a vehicle report in the background by decoding a ReportRequest from JSON input data with
 * the shared Gson instance and passing it to the repository. Each path, including missing input,
 * records its WorkManager result through trackResult before returning it.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dranoza.dranoza.api.repositories.ReportRequestRepository
import com.dranoza.dranoza.api.repositories.ReportRequestResult
import com.dranoza.dranoza.events.report.ReportRequest
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.helpers.TrackingCoroutineWorker
import com.dranoza.dranoza.tracking.Tracker
import dagger.Lazy

/**
 * Enqueuers must store the serialised request under this key; otherwise the worker fails at once.
 */
const val REPORT_REQUEST_KEY = "REPORT_REQUEST_KEY"

/**
 * Handles a report request passed in as JSON input data; deferred requests are retried.
 */
class VehicleReportWorker (
    appContext: Context,
    workerParams: WorkerParameters,
    val reportRequestRepository: Lazy<ReportRequestRepository>,
    tracker: Tracker
): TrackingCoroutineWorker(appContext, workerParams, tracker) {

    override suspend fun doWork(): Result {
        val reportRequestJson = inputData.getString(REPORT_REQUEST_KEY)
            ?: return Result.failure().also { trackResult(it) }
        val reportRequestObject = GsonFactory.gson().fromJson(reportRequestJson, ReportRequest::class.java)

        // Only Success and Deferred are matched explicitly; Deferred asks WorkManager to retry,
        // and any other outcome fails.
        val result = when (reportRequestRepository.get().handleReportRequest(reportRequestObject)) {
            is ReportRequestResult.Success -> Result.success()
            is ReportRequestResult.Deferred -> Result.retry()
            else -> Result.failure()
        }
        trackResult(result)
        return result
    }
}
