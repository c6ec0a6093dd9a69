/*
 * Uploads a JPEG file as a multipart part through a suspend call and turns the outcome into an
 * ImageUploadResult. A response counts as a success only when it is flagged successful and lists
 * at least one file name. The first listed name then becomes the path in the photo reference.
 * Every other outcome gives Deferred, and all failures except network errors are logged first.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiImageLocationResponse
import com.dranoza.dranoza.api.bridge.CapturePhotoReference
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class ImageUploadRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val loggingHelper: LoggingHelper
) {

    /**
     * Returns the first file name, or the failure message when the response is null, unsuccessful
     * or has no names; uploadImageWithTimeStamp makes the same checks before calling it.
     */
    private fun getImagePath(apiImageLocationResponse: ApiImageLocationResponse?): String {
        return apiImageLocationResponse?.let { response ->
            if (response.isSuccess && response.fileNames?.isNotEmpty() == true) {
                response.fileNames!![0]
            } else {
                imageUploadFailed()
            }
        } ?: imageUploadFailed()
    }

    /**
     * Logs a RuntimeException carrying the localized image_upload_failed text and returns that
     * text, so getImagePath can return it in place of a path.
     */
    private fun imageUploadFailed(): String {
        val errorMessage = resourceHelper.getString(R.string.image_upload_failed)
        loggingHelper.logException(RuntimeException(errorMessage))
        return errorMessage
    }

    suspend fun uploadImageWithTimeStamp(
        file: File,
        timeStamp: String,
        locationPhotoTag: String
    ): ImageUploadResult {
        val mediaType = "image/jpeg".toMediaTypeOrNull()
        val requestFile: RequestBody = file.asRequestBody(mediaType)
        // The form field is named "image", and the part keeps the file's own name.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("image", file.name, requestFile)
        val bridgeRestService = restAdapterHelper.bridgeRestService

        // NetworkError yields Deferred without logging; any other non-success result is logged,
        // then also yields Deferred, so Failure is never returned here.
        return when (val result = bridgeRestService.coUploadImage(body)) {
            is CallResult.Success -> {
                val response = result.data
                if (response?.isSuccess == true && response.fileNames?.isNotEmpty() == true) {
                    // The caller's timeStamp and locationPhotoTag are passed through unchanged.
                    ImageUploadResult.Success(
                        CapturePhotoReference(
                            getImagePath(response),
                            timeStamp,
                            locationPhotoTag
                        )
                    )
                } else {
                    imageUploadFailed()
                    ImageUploadResult.Deferred
                }
            }
            is CallResult.NetworkError -> ImageUploadResult.Deferred
            else -> {
                imageUploadFailed()
                ImageUploadResult.Deferred
            }
        }
    }
}
