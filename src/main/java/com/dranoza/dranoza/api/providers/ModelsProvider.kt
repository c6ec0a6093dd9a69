/*
 * Answers model requests from the event bus, reusing the last successful response when the same
 * request repeats within one minute and otherwise fetching models for the request's coordinates
 * with the round-trip service features. A fetch first records the request and clears the response
 * time, then hands the call to ModelsSubscriber. On success that subscriber stores the converted
 * response and its time and posts it. A conversion error or a failed call posts ModelsFailure
 * instead, and a failed call also drops the cached request and response.
 */
package com.dranoza.dranoza.api.providers

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.dranoza.dranoza.api.bridge.ApiModels
import com.dranoza.dranoza.events.ModelsRequest
import com.dranoza.dranoza.events.ModelsResponse
import com.dranoza.dranoza.helpers.isRecentEnough
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ServiceType
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.Duration
import org.joda.time.Instant

private val CACHE_TIME = Duration.standardMinutes(1)

@Singleton
class ModelsProvider @Inject constructor(
    bus: Bus,
    private val timeHelper: TimeHelper
) : BaseProvider<ApiModels>(bus) {

    private var lastRequest: ModelsRequest? = null
    private var lastResponse: ModelsResponse.ModelsSuccess? = null
    private var lastResponseAt: Instant? = null

    @Subscribe
    fun onModelsRequest(request: ModelsRequest) {
        // A cache hit re-posts the stored success without a network call.
        if (isAnswerableByCachedResponse(request)) {
            post(lastResponse)
        } else {
            lastRequest = request
            // The old response no longer has a valid time, so it is not treated as fresh for the
            // request now being sent.
            lastResponseAt = null
            makeRequest(
                bridgeService.getModels(request.lat, request.lng, ServiceType.ROUND_TRIP.features),
                ModelsSubscriber()
            )
        }
    }

    override fun clearState() {
        lastRequest = null
        lastResponse = null
    }

    private fun isAnswerableByCachedResponse(request: ModelsRequest): Boolean {
        // Both conditions must hold: the request matches the last one sent, and isRecentEnough
        // accepts the stored time against CACHE_TIME.
        return request == lastRequest && lastResponseAt.isRecentEnough(timeHelper, CACHE_TIME)
    }

    private inner class ModelsSubscriber : JsonApiSubscriber() {

        override fun onSuccess(models: ApiModels?) {
            // Only IllegalStateException from the conversion is caught; it is logged and reported
            // as ModelsFailure.
            try {
                val modelList = models!!.toModel(loggingHelper)
                lastResponse = ModelsResponse.ModelsSuccess(modelList)
                // The time is set only after a successful conversion, so only converted responses
                // can count as fresh.
                lastResponseAt = timeHelper.currentInstant
                post(lastResponse)
            } catch (e: IllegalStateException) {
                loggingHelper.logException(e)
                post(ModelsResponse.ModelsFailure())
            }
        }

        override fun createFailureEvent(reason: String): Any? {
            clearState()
            return ModelsResponse.ModelsFailure()
        }
    }
}
