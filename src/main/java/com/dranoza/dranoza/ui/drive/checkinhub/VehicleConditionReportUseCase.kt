/*
 * Keeps each reservation's in-progress vehicle condition report in memory and in a per-reservation
 * file, and turns a finished report into a chain of background jobs. setVehicleConditionReport
 * writes both copies. getConditionReportData reads memory first, then falls back to the file and
 * caches what it finds. postVehicleConditionReport queues one upload job per photo and then a
 * VehicleConditionReportWorker that waits for all of them, then deletes the saved file; the photo
 * jobs and the report job meet under the result_* keys.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import dagger.hilt.android.qualifiers.ApplicationContext
import android.annotation.SuppressLint
import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.dranoza.dranoza.events.report.CleanlinessReport
import com.dranoza.dranoza.events.report.ConditionReportRequest
import com.dranoza.dranoza.events.report.DamageReport
import com.dranoza.dranoza.events.report.VehicleConditionReportRequest
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.getNetworkConstraints
import com.dranoza.dranoza.model.CapturePhotoData
import com.dranoza.dranoza.model.ImageToUpload
import com.dranoza.dranoza.ui.drive.UploadImageWorker
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Prefix of the saved file name; the reservation ID is appended, so each reservation has its own
 * file, e.g. reservation 42 maps to CONDITION_REPORT42.
 */
private const val CONDITION_REPORT = "CONDITION_REPORT"

@Singleton
class VehicleConditionReportUseCase @Inject constructor(
    @ApplicationContext val context: Context,
    private val persistenceHelper: PersistenceHelper
) {
    // region PRIVATE Fields/Variables
    /**
     * In-memory user's inputs, associated with the reservationID
     */
    private val checkInReportMap: HashMap<String, VehicleConditionReportData?> = HashMap()
    // endregion PRIVATE Fields/Variables

    // region PRIVATE Methods
    private fun getDataForImageUpload(data: ImageToUpload): Data {
        // The whole ImageToUpload travels as one JSON string under a single key of the upload
        // job's input.
        val dataString = GsonFactory.gson().toJson(data)
        return Data.Builder().putString(
            "UPLOAD_IMAGE_REQUEST_KEY",
            dataString
        ).build()
    }

    /**
     * Only the rating fields of cleanliness and damage are copied, so the photo maps and
     * end-of-trip photos stay out of the report job's input; that job reads photo references under
     * the result_* keys instead.
     */
    private fun getDataForVehicleConditionReport(data: VehicleConditionReportRequest): Data {
        val vehicleId = data.vehicleId
        val reservationId = data.reservationId
        val cleanliness = data.cleanliness?.let {
            CleanlinessReport(
                it.ratingId,
                it.ratingName,
                it.categories,
                it.description
            )
        }
        val damage = data.damage?.let {
            DamageReport(
                it.ratingId,
                it.ratingName,
                it.exteriorPhotoCirclesUsed,
                it.categories,
                it.description
            )
        }
        val version = data.version
        val reportTimeStamp = data.reportTimestamp

        val conditionData = ConditionReportRequest(
            vehicleId,
            reservationId,
            cleanliness,
            damage,
            version,
            reportTimeStamp
        )
        val dataString = GsonFactory.gson().toJson(conditionData)
        return Data.Builder().putString(
            VEHICLE_CONDITION_REPORT_REQUEST_KEY,
            dataString
        ).build()
    }

    /**
     * One upload job per photo whose map value is a plain string; the file path and that string go
     * into the input with the given key. The job waits for network constraints and backs off
     * exponentially from the smallest delay WorkManager allows.
     */
    private fun getUploadImageWorker(key: String, file: Map.Entry<File, String>): OneTimeWorkRequest {
        val imageData = getDataForImageUpload(
            ImageToUpload(key, file.key.toString(), file.value)
        )
        return OneTimeWorkRequestBuilder<UploadImageWorker>()
            .setConstraints(getNetworkConstraints())
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                WorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS
            )
            .setInputData(imageData)
            .build()
    }

    /**
     * Same as getUploadImageWorker, but for CapturePhotoData photos, whose capture timestamp and
     * location on the vehicle are passed along with the path.
     */
    private fun getUploadImageWorkerForCapturePhotoData(key: String, file: Map.Entry<File, CapturePhotoData>): OneTimeWorkRequest {
        val imageData = getDataForImageUpload(
            ImageToUpload(
                key,
                file.key.toString(),
                file.value.captureTimestamp,
                file.value.locationOnVehicle
            )
        )
        return OneTimeWorkRequestBuilder<UploadImageWorker>()
            .setConstraints(getNetworkConstraints())
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                WorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS
            )
            .setInputData(imageData)
            .build()
    }

    /**
     * Deletes the saved file only; any entry in checkInReportMap for that reservation stays.
     */
    private fun removeSavedConditionReport(reservationId: String) {
        persistenceHelper.removeFile(
            context,
            CONDITION_REPORT + reservationId
        )
    }

    private fun saveReportData(vehicleConditionReport: VehicleConditionReportData, reservationId: String) {
        persistenceHelper.saveToFile(
            context,
            vehicleConditionReport,
            CONDITION_REPORT + reservationId
        )
    }
    // endregion PRIVATE Methods

    // region PUBLIC Methods
    /**
     * Clears all in-memory condition report data.
     */
    fun clearCheckInUseCase() {
        // Saved files are untouched, so a later getConditionReportData reloads them.
        checkInReportMap.clear()
    }

    /**
     * Getting the saved user's inputs for a specific reservationId
     */
    fun getConditionReportData(reservationId: String): VehicleConditionReportData {
        // Memory wins over the file; on a miss the file is read, and a failed read or cast counts
        // as no saved data.
        return checkInReportMap[reservationId] ?: run {
            val vehicleConditionReportData: VehicleConditionReportData? = try {
                persistenceHelper.readFromFile(
                    context,
                    CONDITION_REPORT + reservationId
                ) as VehicleConditionReportData?
            } catch (e: Exception) {
                null
            }
            // A loaded report is cached, but the empty fallback is not, so the next call reads the
            // file again.
            vehicleConditionReportData?.also {
                checkInReportMap[reservationId] = it
            } ?: VehicleConditionReportData()
        }
    }

    @SuppressLint("EnqueueWork")
    fun postVehicleConditionReport(vehicleConditionReportData: VehicleConditionReportData) {
        val workManager = WorkManager.getInstance(context)
        val workRequestList = mutableListOf<OneTimeWorkRequest>()

        val report = VehicleConditionReportRequest(
            vehicleConditionReportData.vehicleId,
            vehicleConditionReportData.reservationId,
            vehicleConditionReportData.cleanliness,
            vehicleConditionReportData.damage,
            vehicleConditionReportData.endOfTripPhotos,
            vehicleConditionReportData.version,
            vehicleConditionReportData.reportTimestamp
        )
        // Each damage, cleanliness and end-of-trip photo becomes its own upload job, grouped by
        // key; the report worker reads arrays under the same three keys.
        report.damage?.let {
            it.imagesToUpload?.forEach { f ->
                workRequestList.add(getUploadImageWorkerForCapturePhotoData("result_damage", f))
            }
        }
        report.cleanliness?.let {
            it.imagesToUpload?.forEach { f ->
                workRequestList.add(getUploadImageWorker("result_cleanliness", f))
            }
        }
        report.endOfTripPhotos?.let {
            it.imagesToUpload?.forEach { f ->
                workRequestList.add(getUploadImageWorkerForCapturePhotoData("result_end_of_trip_photos", f))
            }
        }
        // ArrayCreatingInputMerger merges the job's own data with the outputs of earlier jobs and
        // turns every key into an array, which is why the report worker reads its request with
        // getStringArray.
        val worker = OneTimeWorkRequestBuilder<VehicleConditionReportWorker>()
            .setConstraints(getNetworkConstraints())
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                WorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS
            )
            .setInputData(getDataForVehicleConditionReport(report))
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .build()
        // With photos, the uploads run in parallel and the report job starts only after all of
        // them succeed; if one fails, the report job does not run. Without photos the report is
        // queued alone.
        if (workRequestList.isNotEmpty()) {
            workManager.beginWith(workRequestList).then(worker).enqueue()
        } else {
            workManager.enqueue(worker)
        }

        //Once the report is queued, the saved user's inputs (condition report data) are no longer
        //needed. So they are cleaned up
        removeSavedConditionReport(vehicleConditionReportData.reservationId)
    }

    /**
     * Setting the specific user's inputs for a specific reservationId
     */
    fun setVehicleConditionReport(reservationId: String, reportData: VehicleConditionReportData?) {
        // Both branches store the same value, so the map always ends up holding reportData, null
        // included.
        checkInReportMap[reservationId]?.run {
            checkInReportMap[reservationId] = reportData
        } ?: run {
            checkInReportMap[reservationId] = reportData
        }
        // A null report is not written, and the null map entry counts as a miss, so a later
        // getConditionReportData reloads any earlier file.
        reportData?.let {
            saveReportData(it, reservationId)
        }
    }
    // endregion PUBLIC Methods
}
