/*
 * Sends vehicle condition reports and uploads report photos through the bridge REST service,
 * reducing each call to a small result value. A photo upload posts a multipart JPEG part named
 * image and pairs the first returned file name with the caller's timestamp. Failures other than
 * network errors log an exception built from a localized message.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiImageLocationResponse
import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.bridge.ApiVehicleConditionReport
import com.dranoza.dranoza.api.bridge.CapturePhotoReference
import com.dranoza.dranoza.api.bridge.toModel
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class VehicleConditionReportRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val loggingHelper: LoggingHelper
) {

    /**
     * Sends vehicle condition report data to the api.
     * @param apiVehicleConditionReportData
     */
    suspend fun sendVehicleConditionReport(
        apiVehicleConditionReportData: ApiVehicleConditionReport
    ): VehicleConditionReportResult {
        // The report's own version field goes with the report body, and getVehicleReportResult
        // reduces the call result.
        return getVehicleReportResult(
            restAdapterHelper.bridgeRestService.vehicleConditionReport(apiVehicleConditionReportData, apiVehicleConditionReportData.version)
        )
    }

    /**
     * Uploads an image for use in posting along with vehicle condition report data
     */
    suspend fun uploadImageWithTimeStamp(file: File, timeStamp: String): CapturePhotoReference? {
        // toMediaType throws IllegalArgumentException for a malformed type string, so the fallback
        // is null and the body is built with no content type.
        val contentType = try {
            "image/jpeg".toMediaType()
        } catch (ignored: IllegalArgumentException) {
            null
        }
        val requestFile = file.asRequestBody(contentType)
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)

        // An upload counts as a success only when the response has isSuccess and at least one file
        // name, so a reply with an empty fileNames list logs a failure and returns null.
        return when(val result = restAdapterHelper.bridgeRestService.coUploadImage(body)){
            is CallResult.Success -> result.data
                ?.takeIf { it.isSuccess && !it.fileNames.isNullOrEmpty() }
                ?.let { CapturePhotoReference(getImagePath(it), timeStamp) }
                ?: run {
                    imageUploadFailed()
                    null
                }
            is CallResult.NetworkError -> null
            else -> {
                // Network errors return null without logging, while every other non-success result
                // logs a failure first.
                imageUploadFailed()
                null
            }
        }
    }

    /**
     * Reports the localized failure text as a RuntimeException and returns that text.
     */
    private fun imageUploadFailed(): String {
        val failureMessage = resourceHelper.getString(R.string.image_upload_failed)
        loggingHelper.logException(RuntimeException(failureMessage))
        return failureMessage
    }

    /**
     * Success carries the model's isSuccessful flag, so an answered call can still be false.
     * Failure covers non-success results and null data.
     */
    private fun getVehicleReportResult(networkResult: CallResult<ApiResult>): VehicleConditionReportResult {
        return if (networkResult is CallResult.Success && networkResult.data != null) {
            VehicleConditionReportResult.Success(networkResult.data.toModel().isSuccessful)
        } else {
            VehicleConditionReportResult.Failure
        }
    }

    /**
     * Returns the first file name. For a missing, unsuccessful or nameless response it logs the
     * failure and returns the message text.
     */
    private fun getImagePath(apiImageLocationResponse: ApiImageLocationResponse?): String {
        return if (apiImageLocationResponse != null && apiImageLocationResponse.isSuccess && !apiImageLocationResponse.fileNames.isNullOrEmpty()) {
            apiImageLocationResponse.fileNames!![0]
        } else {
            imageUploadFailed()
        }
    }

}
