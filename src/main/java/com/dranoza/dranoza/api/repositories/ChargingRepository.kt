/*
 * Wraps the bridge REST service's charging-session status, start and stop calls and turns each
 * CallResult into the app's Result type. In every call, a success with data becomes Result.Success
 * through toModel. A success with null data, or an exception during conversion, becomes the
 * generic failure message, and the exception is logged. A network error becomes NetworkFailure,
 * and a server failure keeps its reason or falls back to the generic message. Start and stop
 * requests go through createApiRequest, while status calls also update chargingInProgress.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiChargingRequest
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.events.zapmap.ChargingRequest
import com.dranoza.dranoza.events.zapmap.ChargingSessionStatusRequest
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.ChargingActionResponseData
import com.dranoza.dranoza.model.ChargingSessionStatusData
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Persistence key that activeCharger reads from.
 */
private const val ACTIVE_CHARGER_KEY = "ACTIVE_CHARGER_KEY"
/**
 * Used by createApiRequest in place of the requested charger id while the simulated charger flag
 * is on.
 */
private const val SIMULATED_CHARGER_ID = "fb114a76677cdbe470e72ed50803322f"
private const val SIMULATED_CHARGER_LOCATION_ID = "GBICEGB"

/**
 * A single shared instance, so every caller sees the same chargingInProgress value.
 */
@Singleton
class ChargingRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val persistenceHelper: PersistenceHelper,
    private val loggingHelper: LoggingHelper,
    private val featureSwitch: FeatureSwitch,
) {

    /**
     * Only getChargingSessionStatus writes this, so start and stop calls leave it unchanged. It
     * stays false until a status call succeeds and keeps its last value after any failed call.
     */
    var chargingInProgress: Boolean = false
        private set

    /**
     * Read from persistence on every access rather than held in a field.
     */
    val activeCharger: ChargerLocation.Chargers.ChargerDetails?
        get() = persistenceHelper.readEntry(
            ACTIVE_CHARGER_KEY,
            ChargerLocation.Chargers.ChargerDetails::class.java
        )

    // When the simulated charger flag is on, location and charger ids are replaced by the simulated ones
    private fun createApiRequest(request: ChargingRequest): ApiChargingRequest {
        // The flag is checked on every request, so toggling it affects the next call without
        // rebuilding the repository. The country code is passed through unchanged in both cases.
        val useSimCharger = featureSwitch.isEnabled(FeatureFlag.USE_SIMULATED_CHARGER)
        return ApiChargingRequest(
            locId = if (useSimCharger) SIMULATED_CHARGER_LOCATION_ID else request.locId,
            chargerId = if (useSimCharger) SIMULATED_CHARGER_ID else request.chargerId,
            countryCode = request.countryCode
        )
    }

    /**
     * Unlike start and stop, this sends the request fields straight to the service and does not go
     * through createApiRequest.
     */
    suspend fun getChargingSessionStatus(request: ChargingSessionStatusRequest): Result<ChargingSessionStatusData> =
        restAdapterHelper.bridgeRestService.chargingSessionStatus(
            countryCode = request.countryCode,
            vehicleId = request.vehicleId,
            communityId = request.communityId
        )
            .let { result ->
                when (result) {
                    is CallResult.Success -> {
                        try {
                            // The flag is set only when the response body converts to a model, so
                            // a null body or a failed conversion leaves the previous value.
                            result.data?.toModel()?.let {
                                chargingInProgress = it.isCharging()
                                Result.Success(it)
                            } ?: Result.Failure(resourceHelper.genericFailureMessage)
                        } catch (e: Exception) {
                            // This catches errors from toModel and isCharging, so a malformed body
                            // gives a failure instead of throwing to the coroutine caller.
                            loggingHelper.logException(e)
                            Result.Failure(resourceHelper.genericFailureMessage)
                        }
                    }
                    is CallResult.NetworkError -> Result.NetworkFailure
                    is CallResult.Failure -> Result.Failure(
                        result.reason ?: resourceHelper.genericFailureMessage
                    )
                }
            }

    /**
     * Maps results the same way as the status call but does not touch chargingInProgress.
     */
    suspend fun startCharging(request: ChargingRequest): Result<ChargingActionResponseData> =
        restAdapterHelper.bridgeRestService.startCharging(createApiRequest(request))
            .let { result ->
                when (result) {
                    is CallResult.Success -> {
                        try {
                            result.data?.toModel()
                                ?.let { Result.Success(it) }
                                ?: Result.Failure(resourceHelper.genericFailureMessage)
                        } catch (e: Exception) {
                            loggingHelper.logException(e)
                            Result.Failure(resourceHelper.genericFailureMessage)
                        }
                    }
                    is CallResult.NetworkError -> Result.NetworkFailure
                    is CallResult.Failure -> Result.Failure(
                        result.reason ?: resourceHelper.genericFailureMessage
                    )
                }
            }

    /**
     * Same mapping as startCharging, and it does not reset chargingInProgress either.
     */
    suspend fun stopCharging(request: ChargingRequest): Result<ChargingActionResponseData> =
        restAdapterHelper.bridgeRestService.stopCharging(createApiRequest(request))
            .let { result ->
                when (result) {
                    is CallResult.Success -> {
                        try {
                            result.data?.toModel()
                                ?.let { Result.Success(it) }
                                ?: Result.Failure(resourceHelper.genericFailureMessage)
                        } catch (e: Exception) {
                            loggingHelper.logException(e)
                            Result.Failure(resourceHelper.genericFailureMessage)
                        }
                    }
                    is CallResult.NetworkError -> Result.NetworkFailure
                    is CallResult.Failure -> Result.Failure(
                        result.reason ?: resourceHelper.genericFailureMessage
                    )
                }
            }
}
