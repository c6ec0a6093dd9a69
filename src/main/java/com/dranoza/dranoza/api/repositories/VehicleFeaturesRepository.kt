/*
 * Fetches a vehicle's visible features from the bridge REST service through a RepositoryCache
 * keyed by vehicle id with a one-hour time to live. It emits each outcome as a
 * VehicleFeaturesResult. Errors never reach subscribers, because onErrorReturn turns IOExceptions
 * into NetworkFailure and any other throwable into Failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiVehicleFeature
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.VehicleFeature
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
class VehicleFeaturesRepository @Inject constructor(
    timeHelper: TimeHelper,
    private val restAdapterHelper: RestAdapterHelper
) {
    private val repositoryCache: RepositoryCache<List<VehicleFeature>> = RepositoryCache(
        timeHelper,
        VEHICLE_FEATURES_CACHE_VALUE_TIME_TO_LIVE
    )

    fun getVehicleFeatures(vehicleId: String): Observable<VehicleFeaturesResult> {
        // The lambda is handed to the cache as the loader for this vehicle id, and the success and
        // error mapping apply to whatever the cache emits.
        return repositoryCache.getValue(vehicleId) {
            restAdapterHelper.bridgeRestService.getVehicleFeatures(vehicleId)
                .map { apiVehicleFeatures -> getVehicleFeatures(vehicleId, apiVehicleFeatures) }
        }.map { getSuccess(it) }
            .onErrorReturn { getFailure(it) }
    }

    private fun getSuccess(data: List<VehicleFeature>): VehicleFeaturesResult {
        return VehicleFeaturesResult.Success(data)
    }

    private fun getFailure(error: Throwable): VehicleFeaturesResult {
        return if (error is IOException) {
            VehicleFeaturesResult.NetworkFailure
        } else VehicleFeaturesResult.Failure(error)
    }

    private fun getVehicleFeatures(
        vehicleId: String,
        apiVehicleFeatures: Map<String, List<ApiVehicleFeature>>?
    ): List<VehicleFeature> {
        // The response map is keyed by vehicle id, so only this vehicle's entry is read and hidden
        // features are dropped. A null map or missing key yields an empty list, not an error.
        val vehicleFeatures = apiVehicleFeatures
            ?.get(vehicleId)
            ?.filter { apiVehicleFeature -> apiVehicleFeature.isVisible() }
            ?.map { apiVehicleFeature -> apiVehicleFeature.toModel() } ?: listOf()
        return vehicleFeatures
    }
}
