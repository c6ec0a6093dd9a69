/*
 * Answers vehicle-type requests for a location: it re-sends the last successful answer for one
 * minute when the same request repeats, and otherwise calls the bridge service through
 * makeRequest. The request is stored as the cache key before the call and the response slot is
 * emptied, so only VehicleTypeSubscriber.onSuccess can make the cache usable again. Results and
 * failures are published through VehicleTypesNotifier, which emits them from its own coroutine
 * scope.
 */
package com.dranoza.dranoza.api.providers

import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.bridge.ApiVehicleTypes
import com.dranoza.dranoza.api.notifiers.VehicleTypesNotifier
import com.dranoza.dranoza.events.VehicleTypesRequest
import com.dranoza.dranoza.events.VehicleTypesResponse
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import java.time.Duration
import java.time.Instant
import javax.inject.Inject

/**
 * How long a types answer is reused for an equal request.
 */
private val CACHE_TIME: Duration = Duration.ofMinutes(1)

/**
 * A Provider for Vehicle Types requests which extends BaseProvider.
 */
class VehicleTypesProvider @Inject constructor(
    private val timeHelper: TimeHelper,
    logoutNotifier: LogoutNotifier,
    private val typesNotifier: VehicleTypesNotifier,
) : BaseProvider<ApiVehicleTypes>(logoutNotifier) {
    // Cache the last request with its response so that it can be reused
    private var lastRequest: VehicleTypesRequest? = null
    private var lastResponse: VehicleTypesResponse.VehicleTypesSuccess? = null
    private var lastResponseAt: Instant? = null

    // The null check on lastResponse comes first, so the !! on lastResponseAt is only reached
    // after onSuccess has set both. Example: an answer is stored at instant T; an equal request at
    // T+59s is served from the cache, but at T+60s isBefore is false and the service is called
    // again.
    private fun isAnswerableByCachedResponse(request: VehicleTypesRequest) =
        request == lastRequest &&
                lastResponse != null &&
                timeHelper.getCurrentInstant().isBefore(lastResponseAt!!.plus(CACHE_TIME))

    override fun clearState() {
        lastRequest = null
        lastResponse = null
    }

    /**
     * Handles a [VehicleTypesRequest], answering from the cache when possible
     */
    fun onVehicleTypeRequest(request: VehicleTypesRequest) {
        if (isAnswerableByCachedResponse(request)) {
            lastResponse?.let { typesNotifier.notify(it) } // Send cached response
        } else {
            // Stored before the call. While the call is in flight, an equal request still misses,
            // because lastResponse is null, and starts another call.
            lastRequest = request
            lastResponse = null
            makeRequest(
                callResultObservable {
                    bridgeService.getVehicleTypes(
                        request.lat,
                        request.lng,
                        ServiceType.ROUND_TRIP.features.orEmpty(),
                    )
                },
                VehicleTypeSubscriber()
            )
        }
    }

    private inner class VehicleTypeSubscriber : JsonApiSubscriber() {
        override fun createFailureEvent(reason: String) = run {
            clearState()
            VehicleTypesResponse.VehicleTypesFailure
        }

        override fun onSuccess(types: ApiVehicleTypes?) {
            try {
                val vehicleTypeList = types!!.toVehicleTypes()
                lastResponse = VehicleTypesResponse.VehicleTypesSuccess(vehicleTypeList)
                lastResponseAt = timeHelper.getCurrentInstant()

                typesNotifier.notify(lastResponse!!)
            } catch (e: InvalidInstantiationException) {
                loggingHelper.logException(e)
                typesNotifier.notify(VehicleTypesResponse.VehicleTypesFailure)
            }
        }

        override fun postFailureEvent(e: Throwable) {
            typesNotifier.notify(createFailureEvent(e) as VehicleTypesResponse.VehicleTypesFailure)
        }
    }
}
