/*
 * Turns a cleanliness report from the event bus into an API call that records whether a
 * reservation's vehicle was clean. The provider posts CleanlinessSuccess or CleanlinessFailure
 * when the call ends. It keeps no state, and each report gets its own subscriber.
 */
package com.dranoza.dranoza.api.providers

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.bridge.CleanlinessReportRequestBody
import com.dranoza.dranoza.events.cleanliness.CleanlinessFailure
import com.dranoza.dranoza.events.cleanliness.CleanlinessSuccess
import com.dranoza.dranoza.ui.drive.report.CleanlinessReportRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReportCleanlinessProvider @Inject constructor(bus: Bus) : StatelessProvider<ApiResult>(bus) {

    @Subscribe
    fun onReportCleanliness(request: CleanlinessReportRequest) {
        // The body holds the vehicle id and the clean flag; the reservation id is passed to the
        // call separately.
        val apiReportCleanliness = CleanlinessReportRequestBody(request.vehicleId, request.isClean)
        makeRequest(
                bridgeService.createCleanlinessEntry(request.reservationId, apiReportCleanliness),
                ReportCleanlinessSubscriber()
        )
    }

    private inner class ReportCleanlinessSubscriber : JsonApiSubscriber() {
        /**
         * The result's contents are ignored, and every success posts the same event.
         */
        override fun onSuccess(result: ApiResult?) {
            post(CleanlinessSuccess())
        }

        /**
         * The failure reason is dropped, so every failure posts an identical event.
         */
        override fun createFailureEvent(reason: String?): Any? {
            return CleanlinessFailure()
        }
    }

}
