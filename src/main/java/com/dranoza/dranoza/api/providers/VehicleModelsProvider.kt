/*
 * Answers vehicle-model requests for a location, either by re-sending the last successful answer
 * or by calling the bridge service through makeRequest. The request, response and timestamp fields
 * form a one-entry cache that only ModelsSubscriber.onSuccess fills; clearState and the failure
 * path empty it. Every outcome, whether cached, fresh or failed, reaches listeners through
 * VehicleModelsNotifier.
 */
package com.dranoza.dranoza.api.providers

import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.bridge.ApiModels
import com.dranoza.dranoza.api.notifiers.VehicleModelsNotifier
import com.dranoza.dranoza.events.VehicleModelsRequest
import com.dranoza.dranoza.events.VehicleModelsResponse
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.isRecentEnough
import com.dranoza.dranoza.model.ServiceType
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A Provider for Vehicle Models requests which extends BaseProvider.
 */
@Singleton
class VehicleModelsProvider @Inject constructor(
    private val timeHelper: TimeHelper,
    logoutNotifier: LogoutNotifier,
    private val vehicleModelsNotifier: VehicleModelsNotifier,
) : BaseProvider<ApiModels>(logoutNotifier) {
    // Cache the last request with its response so that it can be reused
    private var lastRequest: VehicleModelsRequest? = null
    private var lastResponse: VehicleModelsResponse.VehicleModelsSuccess? = null
    private var lastResponseAt: Instant? = null

    /**
     * A cache hit needs an equal request and a timestamp that isRecentEnough accepts against
     * CACHE_TIME. lastResponse is not checked here, so the caller's let guards against a null
     * response.
     */
    private fun isAnswerableByCachedResponse(request: VehicleModelsRequest) =
        request == lastRequest &&
            lastResponseAt.isRecentEnough(timeHelper, VehicleModelsProviderKt.CACHE_TIME)

    /**
     * lastResponseAt is left as it is, but a null lastRequest alone makes the equality check fail,
     * so the next request goes to the service.
     */
    override fun clearState() {
        lastRequest = null
        lastResponse = null
    }

    /**
     * Handles a [VehicleModelsRequest], answering from the cache when possible
     */
    fun onModelsRequest(request: VehicleModelsRequest) {
        if (isAnswerableByCachedResponse(request)) {
            lastResponse?.let { vehicleModelsNotifier.notify(it) } // Send cached response
        } else {
            // Recorded on success, so the cache key matches the request that produced the
            // stored response.
            makeRequest(
                bridgeService.getModels(
                    request.lat,
                    request.lng,
                    ServiceType.ROUND_TRIP.features,
                ),
                ModelsSubscriber(request),
            )
        }
    }

    /**
     * Keeps its own request so that the key stored on success is the request that produced that
     * answer.
     */
    private inner class ModelsSubscriber(private val request: VehicleModelsRequest) : JsonApiSubscriber() {
        /**
         * Emptying the cache here stops a failed call from being followed by a stale cache hit.
         */
        override fun createFailureEvent(reason: String): Any = run {
            clearState()
            VehicleModelsResponse.VehicleModelsFailure
        }

        override fun onSuccess(models: ApiModels?) {
            try {
                // If toModel throws, the three cache fields below keep their earlier values.
                val modelList = models!!.toModel(loggingHelper)
                lastResponse = VehicleModelsResponse.VehicleModelsSuccess(modelList)
                lastRequest = request
                lastResponseAt = timeHelper.getCurrentInstant()

                vehicleModelsNotifier.notify(lastResponse!!)
            } catch (e: IllegalStateException) {
                loggingHelper.logException(e)
                vehicleModelsNotifier.notify(VehicleModelsResponse.VehicleModelsFailure)
            }
        }

        override fun postFailureEvent(e: Throwable) {
            vehicleModelsNotifier.notify(createFailureEvent(e) as VehicleModelsResponse.VehicleModelsFailure)
        }
    }
}
