/*
 * Requests driving directions between two positions from the maps directions service and wraps the
 * reply in a Result. Positions become "lat,lng" strings, which are sent with imperial units and an
 * API key read from string resources.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.googleapi.directions.DirectionApiResponse
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.GeoPosition

import javax.inject.Inject

import rx.Observable

class RouteDirectionRepository @Inject constructor(
    val restAdapterHelper: RestAdapterHelper,
    val resourceHelper: ResourceHelper
) {

    private fun getFailure(): Result<DirectionApiResponse> = Result.Failure(resourceHelper.genericFailureMessage)

    private fun getSuccess(model: DirectionApiResponse): Result<DirectionApiResponse> = Result.Success(model)

    fun getDirections(origin: GeoPosition, destination: GeoPosition): Observable<Result<DirectionApiResponse>> {
        // Position (40.7, -74.0) becomes "40.7,-74.0", using the default Double string form.
        val originString = "${origin.latitude},${origin.longitude}"
        val destinationString = "${destination.latitude},${destination.longitude}"

        // onErrorReturn comes after map, so an error from either the request or the mapping step
        // reaches subscribers as Result.Failure with the generic message rather than as onError.
        return restAdapterHelper.mapsRestService
            .geoDirections(ROUTE_DIRECTION_UNITS, originString, destinationString, resourceHelper.getString(R.string.route_direction_api_key))
            .map { getSuccess(it) }
            .onErrorReturn { getFailure() }
    }
}
