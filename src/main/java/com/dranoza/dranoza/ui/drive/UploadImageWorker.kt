/*
 * A background job reads a JSON ImageToUpload from its input data and uploads the image file with
 * its timestamp and location. It returns the resulting photo reference as JSON, stored under the
 * image's own key. Deferred uploads ask WorkManager to retry. After more than RETRY_COUNT
 * attempts, it succeeds with an empty reference instead of trying again.
 */
package com.dranoza.dranoza.ui.drive

import android.content.Context

import androidx.work.Data
import androidx.work.WorkerParameters

import com.dranoza.dranoza.api.bridge.CapturePhotoReference
import com.dranoza.dranoza.api.repositories.ImageUploadRepository
import com.dranoza.dranoza.api.repositories.ImageUploadResult
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.helpers.TrackingCoroutineWorker
import com.dranoza.dranoza.model.ImageToUpload
import com.dranoza.dranoza.tracking.Tracker

import dagger.Lazy

import java.io.File

/**
 * This is compared with runAttemptCount, which starts at zero, so runs 0 through 5 try the upload
 * and the seventh run gives up.
 */
private const val RETRY_COUNT = 5

/**
 * This input data key holds the serialized ImageToUpload.
 */
const val UPLOAD_IMAGE_REQUEST_KEY = "UPLOAD_IMAGE_REQUEST_KEY"
const val KEY_RESULT_DAMAGE = "result_damage"

const val KEY_RESULT_CLEANLINESS = "result_cleanliness"

const val KEY_RESULT_END_OF_TRIP_PHOTOS = "result_end_of_trip_photos"

class UploadImageWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val imageUploadRepository: Lazy<ImageUploadRepository>,
    tracker: Tracker,
) : TrackingCoroutineWorker(appContext, workerParams, tracker) {

    override suspend fun doWork(): Result {
        // Without the serialized request there is nothing to upload, so the work fails.
        val imageToUploadSerialized = inputData.getString(UPLOAD_IMAGE_REQUEST_KEY) ?: return Result.failure()
        val imageToUpload = GsonFactory.gson().fromJson(imageToUploadSerialized, ImageToUpload::class.java)
        // Giving up reports success with a default-constructed reference, so the output still
        // carries the image key.
        if (runAttemptCount > RETRY_COUNT) {
            return Result.success(
                getDataForReport(CapturePhotoReference())
                    .let { reference -> imageToUpload.key to reference }
                    // The image key (e.g. "result_cleanliness") is the data key, the serialized reference its value
                    .let { mapOf(it.first to it.second) }
                    .let { Data.Builder().putAll(it).build() }
            )
        }
        val imageUploadResult = imageUploadRepository.get().uploadImageWithTimeStamp(
            File(imageToUpload.imagesFile),
            imageToUpload.timeStamp,
            imageToUpload.photoLocation
        )
        // Deferred results retry later, and any result other than Success or Deferred fails the
        // work for good.
        return when (imageUploadResult) {
            is ImageUploadResult.Success -> {
                Result.success(
                    getDataForReport(imageUploadResult.success)
                        .let { reference -> imageToUpload.key to reference }
                        .let { mapOf(it.first to it.second) }
                        .let { Data.Builder().putAll(it).build() }
                )
            }
            is ImageUploadResult.Deferred -> Result.retry()
            else -> Result.failure()
        }
    }

    private fun getDataForReport(request: CapturePhotoReference): String {
        return GsonFactory.gson().toJson(request)
    }
}
