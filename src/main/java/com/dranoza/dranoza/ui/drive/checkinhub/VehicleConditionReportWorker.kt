/*
 * Sends a condition report to the repository once the photo upload jobs queued by
 * VehicleConditionReportUseCase have finished. doWork decodes the report JSON and the photo
 * references from the merged array inputs and rebuilds the request through
 * getVehicleConditionRequest. It keeps only photo references that have a file name and maps the
 * repository's answer to a WorkManager result. A Deferred answer asks for a retry, bounded by
 * RETRY_COUNT.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import android.content.Context
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import com.dranoza.dranoza.api.bridge.CapturePhotoReference
import com.dranoza.dranoza.api.repositories.VehicleConditionReportRepository
import com.dranoza.dranoza.api.repositories.VehicleConditionReportResult
import com.dranoza.dranoza.events.report.VehicleConditionReportRequest
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.helpers.TrackingCoroutineWorker
import com.dranoza.dranoza.model.Cleanliness
import com.dranoza.dranoza.model.Damage
import com.dranoza.dranoza.tracking.Tracker
import dagger.Lazy
import java.lang.reflect.Type

/**
 * Input key shared with VehicleConditionReportUseCase, which writes the report JSON under it.
 */
const val VEHICLE_CONDITION_REPORT_REQUEST_KEY = "VEHICLE_CONDITION_REPORT_REQUEST_KEY"

/**
 * Number of run attempts allowed before the condition report upload is given up
 */
private const val RETRY_COUNT = 5

/**
 * The repository is Lazy, so it is only created when a report was actually decoded.
 */
class VehicleConditionReportWorker(appContext: Context, workerParams: WorkerParameters, private val vehicleConditionReportRepository: Lazy<VehicleConditionReportRepository>, tracker: Tracker) : TrackingCoroutineWorker(appContext, workerParams, tracker) {
    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so attempts 0 to 5 reach the repository and the seventh run
        // fails at once; this early failure returns without trackResult.
        if (runAttemptCount > RETRY_COUNT) return Result.failure()

        var vehicleConditionReport: VehicleConditionReport? = null

        // The merger stores the report as an array of JSON strings; List.toString joins them as
        // [a, b], which Gson reads as a JSON array, e.g. one element {..} becomes [{..}].
        val vehicleConditionReportString = inputData.getStringArray(VEHICLE_CONDITION_REPORT_REQUEST_KEY)
        if (vehicleConditionReportString != null) {
            val vehicleConditionReportArray: List<String> = vehicleConditionReportString.toList()
            val listType: Type = object : TypeToken<List<com.dranoza.dranoza.events.report.ConditionReportRequest>>() {}.type
            val vehicleConditionReportRequest = GsonFactory.gson().fromJson<List<com.dranoza.dranoza.events.report.ConditionReportRequest>>(vehicleConditionReportArray.toString(), listType)

            // Each element overwrites vehicleConditionReport, so with several elements only the
            // last is sent, and every element gets the same photo lists.
            for (request in vehicleConditionReportRequest) {
                vehicleConditionReport = VehicleConditionReport(
                    getVehicleConditionRequest(request),
                    getImagesArray(getImagePaths("result_damage")),
                    getImagesArray(getImagePaths("result_cleanliness")),
                    getImagesArray(getImagePaths("result_end_of_trip_photos")),
                    request.version
                )
            }
        }
        // No decoded report means failure; Success maps to success, Deferred to retry, and any
        // other answer fails without retry.
        val result = vehicleConditionReport?.let {
            val response = vehicleConditionReportRepository.get().sendVehicleConditionReport(it.toApiVehicleReportModel())
            when (response) {
                is VehicleConditionReportResult.Success -> Result.success()
                is VehicleConditionReportResult.Deferred -> Result.retry()
                else -> Result.failure()
            }
        } ?: Result.failure()
        trackResult(result)
        return result
    }

    private fun getImagePaths(resultKey: String): List<CapturePhotoReference> {
        // Uses the same join-and-parse step on the array under resultKey; a missing key yields an
        // empty list.
        val pathsArray: List<String>? = inputData.getStringArray(resultKey)?.toList()
        pathsArray?.let {
            val listType: Type = object : TypeToken<List<CapturePhotoReference>>() {}.type
            return GsonFactory.gson().fromJson(it.toString(), listType)
        }
        return listOf()
    }

    private fun getImagesArray(imagePathsArray: List<CapturePhotoReference>): List<CapturePhotoReference> {
        // References with an empty file name are dropped and never sent.
        return imagePathsArray.filter { it.fileName.isNotEmpty() }
    }

    /**
     * Maps the transported copy back into the request type; end-of-trip photos and version are not
     * set here, and version reaches VehicleConditionReport separately.
     */
    private fun getVehicleConditionRequest(request: com.dranoza.dranoza.events.report.ConditionReportRequest): VehicleConditionReportRequest {
        return VehicleConditionReportRequest(
            reservationId = request.reservationId,
            vehicleId = request.vehicleId,
            reportTimestamp = request.reportTimestamp,
            damage = request.damage?.let {
                Damage(
                    ratingId = it.ratingId,
                    ratingName = it.ratingName,
                    exteriorPhotoCirclesUsed = it.exteriorPhotoCirclesUsed,
                    categories = it.categories,
                    description = it.description
                )
            },
            cleanliness = request.cleanliness?.let {
                Cleanliness(
                    it.ratingId,
                    it.ratingName,
                    it.categories,
                    it.description
                )
            }
        )
    }
}
