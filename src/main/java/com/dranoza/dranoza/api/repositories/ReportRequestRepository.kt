/*
 * Sends a vehicle report as a ticket to the bridge REST service, first uploading each attached
 * image and collecting the path returned for each upload that succeeds. handleReportRequest picks
 * the image or no-image route, and both end in getCreateTicketResult, which maps the call result
 * to Success, Failure or Deferred. A network error during any upload or during ticket creation
 * hands the whole request, serialized to JSON, to WorkManager and returns Deferred. Other failures
 * are logged through LoggingHelper.
 */
package com.dranoza.dranoza.api.repositories

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiImageLocationResponse
import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.bridge.ApiTicketRequest
import com.dranoza.dranoza.api.bridge.toModel
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.events.report.ReportRequest
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.WorkManagerHelper
import com.dranoza.dranoza.ui.drive.report.dirtycar.VehicleReportWorker

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File

/**
 * Every deferred report is queued under this same work name.
 */
private const val REPORT_REQUEST_WORK_NAME = "REPORT_REQUEST_WORK_NAME"

@Singleton
class ReportRequestRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val workManagerHelper: WorkManagerHelper,
    private val loggingHelper: LoggingHelper
) {

    suspend fun handleReportRequest(request: ReportRequest): ReportRequestResult =
        if (request.hasNoImage) coSendReportWithNoImages(request) else coSendReportWithImages(request)

    /**
     * Images are uploaded one at a time in list order. An upload that fails without a network
     * error is only logged and skipped, so the ticket still carries the paths that did succeed;
     * for example, three images where the second gets an error response give a ticket with two
     * paths.
     */
    private suspend fun coSendReportWithImages(request: ReportRequest): ReportRequestResult {
        val imageLocations = mutableListOf<String>()
        for (file in request.imageFiles) {
            when (val result = coUploadImage(file)) {
                is CallResult.Success -> getPathFromLocationResponse(result.data)
                    ?.let { imageLocations.add(it) } ?: imageUploadFailed()
                is CallResult.NetworkError -> {
                    // The whole request is queued, including images already uploaded in earlier
                    // iterations, and no ticket is created here.
                    postWorkManagerRequest(request)
                    return ReportRequestResult.Deferred
                }
                else -> imageUploadFailed()
            }
        }
        val createTicketRequest = ApiTicketRequest(request, imageLocations)
        val callResult = restAdapterHelper.bridgeRestService.coCreateTicket(createTicketRequest)
        return getCreateTicketResult(callResult, request)
    }

    private suspend fun coSendReportWithNoImages(request: ReportRequest) =
        getCreateTicketResult(
            restAdapterHelper.bridgeRestService.coCreateTicket(ApiTicketRequest(request, listOf())),
            request
        )

    /**
     * Sends the file as a multipart part named image, keeping its file name on disk.
     */
    private suspend fun coUploadImage(file: File): CallResult<ApiImageLocationResponse> {
        val fileBody = file.asRequestBody(getMediaType())
        val data = MultipartBody.Part.createFormData("image", file.name, fileBody)
        return restAdapterHelper.bridgeRestService.coUploadImage(data)
    }

    private fun getMediaType(): MediaType? =
        try {
            "image/jpeg".toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }

    /**
     * A Success with a null body counts as Failure. Only NetworkError queues the report for later,
     * and every other CallResult is a plain Failure.
     */
    private fun getCreateTicketResult(result: CallResult<ApiResult>, pendingRequest: ReportRequest) =
        when (result) {
            is CallResult.Success -> {
                result.data?.let {
                    ReportRequestResult.Success(it.toModel())
                } ?: ReportRequestResult.Failure
            }
            is CallResult.NetworkError -> {
                postWorkManagerRequest(pendingRequest)
                ReportRequestResult.Deferred
            }
            else -> ReportRequestResult.Failure
        }

    private fun getImagePath(imageLocation: ApiImageLocationResponse?) =
        imageLocation?.let {
            getValueOrFail(getPathFromLocationResponse(it))
        } ?: imageUploadFailed()

    /**
     * Logs a RuntimeException carrying the localized message and returns that message; the upload
     * loop ignores the returned string.
     */
    private fun imageUploadFailed(): String {
        val message = resourceHelper.getString(R.string.image_upload_failed)
        loggingHelper.logException(RuntimeException(message))
        return message
    }

    /**
     * Only the first file name of a response flagged as successful is used. A null response, a
     * false or null flag, or null fileNames give null.
     */
    private fun getPathFromLocationResponse(imageLocation: ApiImageLocationResponse?) =
        if (imageLocation?.isSuccess == true) {
            imageLocation.fileNames?.get(0)
        } else null

    private fun postWorkManagerRequest(pendingRequest: ReportRequest) {
        workManagerHelper.doWork(
            REPORT_REQUEST_WORK_NAME,
            vehicleReportWorkerBuilder,
            getDataForReport(pendingRequest)
        )
    }

    /**
     * The builder is created on first use, and that same builder is passed for every queued
     * report.
     */
    private val vehicleReportWorkerBuilder by lazy { createVehicleReportWorkerBuilder() }

    private fun createVehicleReportWorkerBuilder() =
        OneTimeWorkRequest.Builder(VehicleReportWorker::class.java)

    /**
     * Gson serializes the full request into a single string entry under REPORT_REQUEST_KEY.
     */
    private fun getDataForReport(reportRequest: ReportRequest): Data =
        workDataOf("REPORT_REQUEST_KEY" to GsonFactory.gson().toJson(reportRequest))

    private fun getValueOrFail(callResult: String?) = callResult ?: imageUploadFailed()
}
