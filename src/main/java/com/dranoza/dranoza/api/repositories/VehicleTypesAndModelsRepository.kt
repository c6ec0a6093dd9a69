/*
 * Looks up vehicle models and vehicle types for an optional position, trying a per-position cache
 * before calling the bridge REST service. Both lookups take the same path: build a coordinate key,
 * return a cached list if one exists, otherwise request the list with the position and round-trip
 * features, then convert the CallResult into a Result. The two lookups use separate caches, and a
 * logout signal clears both. Failures carry the server's message when there is one, or else the
 * generic failure text.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.VehicleModel
import com.dranoza.dranoza.model.VehicleType
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleTypesAndModelsRepository @Inject constructor(
    timeHelper: TimeHelper,
    val resourceHelper: ResourceHelper,
    private val restAdapterHelper: RestAdapterHelper,
    private val loggingHelper: LoggingHelper,
    logoutNotifier: LogoutNotifier
) {
    /**
     * Both caches are built with the same time helper and CACHE_TIME but hold separate lists, so
     * clearing or reading one never touches the other.
     */
    private val typesCache = RepositoryCache<List<VehicleType>>(timeHelper, CACHE_TIME)
    private val modelsCache = RepositoryCache<List<VehicleModel>>(timeHelper, CACHE_TIME)

    init {
        // The block runs on each logout signal, so lists fetched before logout are not returned
        // afterwards.
        logoutNotifier.collect {
            typesCache.clear()
            modelsCache.clear()
        }
    }

    /**
     * Latitude and longitude strings are joined with a comma, e.g. 42.36 and -71.06 give
     * "42.36,-71.06". A null position gives the key ",".
     */
    private fun getKey(geoPosition: GeoPosition?) =
        (geoPosition?.latitude?.toString() ?: "") + "," +
            (geoPosition?.longitude?.toString() ?: "")

    suspend fun getVehicleModels(geoPosition: GeoPosition?): Result<List<VehicleModel>> {
        // A hit returns without any network call; every null position shares the "," key and so
        // shares one entry.
        modelsCache.getValue(getKey(geoPosition))?.let {
            return Result.Success(it)
        }

        // Every request sends ServiceType.ROUND_TRIP.features whatever the caller needs, and
        // passes null coordinates through when the position is null.
        return when (val result = restAdapterHelper.bridgeRestService
            .getVehicleModels(
                geoPosition?.latitude,
                geoPosition?.longitude,
                ServiceType.ROUND_TRIP.features
            )) {
            is CallResult.Success -> {
                // A success with a null body, or a conversion that yields null, becomes a generic
                // failure rather than an empty list.
                val finalResult =
                    result.data?.toVehicleModels(loggingHelper)?.let { Result.Success(it) }
                        ?: Result.Failure(resourceHelper.genericFailureMessage)
                finalResult
            }
            is CallResult.NetworkError -> Result.NetworkFailure
            else -> Result.Failure(
                result.getMessage() ?: resourceHelper.genericFailureMessage
            )
        }
    }

    @Throws(InvalidInstantiationException::class)
    suspend fun getVehicleTypes(geoPosition: GeoPosition?): Result<List<VehicleType>> {
        // Same flow as the models lookup, except the conversion takes no logging helper.
        typesCache.getValue(getKey(geoPosition))?.let {
            return Result.Success(it)
        }

        return when (val result = restAdapterHelper.bridgeRestService
            .getVehicleTypes(
                geoPosition?.latitude,
                geoPosition?.longitude,
                ServiceType.ROUND_TRIP.features
            )) {
            is CallResult.Success -> {
                // A null body or a null conversion result falls back to the generic failure
                // message.
                val finalResult =
                    result.data?.toVehicleTypes()?.let { Result.Success(it) }
                        ?: Result.Failure(resourceHelper.genericFailureMessage)
                finalResult
            }
            is CallResult.NetworkError -> Result.NetworkFailure
            else -> Result.Failure(
                result.getMessage() ?: resourceHelper.genericFailureMessage
            )
        }
    }
}
