/*
 * Turns PlacesClientHelper's callback calls into suspend functions that do not surface Places
 * failures as exceptions. Failures are logged and mapped to null or an empty list. Each call
 * suspends until exactly one of its two callbacks resumes the continuation. Extension functions
 * convert SDK responses into GeoPosition and SuggestedLocation models.
 */
package com.dranoza.dranoza.helpers

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.SuggestedLocation
import java.util.Objects
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

private val TAG = "PlacesHelper"

class PlacesHelper @Inject constructor(
    private val placesClientHelper: PlacesClientHelper,
    private val logHelper: LogHelper
) {
    // Get position from place Id
    suspend fun getPosition(placeId: String): GeoPosition? =
        suspendCoroutine { continuation ->
            placesClientHelper.getPlaceById(
                placeId,
                onSuccess = { continuation.resume(it.geoPosition()) },
                onFailure = {
                    logError(it)
                    continuation.resume(null)
                }
            )
        }

    /**
     * suspendCoroutine keeps the caller suspended until a callback fires; if neither ever fires,
     * the coroutine stays suspended.
     */
    suspend fun getSuggestedLocations(
        query: String,
        currentRegionBounds: RectangularBounds?
    ): List<SuggestedLocation> = suspendCoroutine { continuation ->
        placesClientHelper.getAutocompletePredictions(
            query,
            currentRegionBounds,
            {
                // The query is passed along so each suggestion records its search term.
                val suggestedLocations = it.suggestedLocations(query)
                continuation.resume(suggestedLocations)
            },
            {
                logError(it)
                // A failed call yields an empty list, which callers cannot tell apart from a
                // search with no matches.
                continuation.resume(emptyList())
            }
        )
    }

    private fun logError(e: Exception) {
        logHelper.e(TAG, "Error during Places api call:", e)
        // ApiException adds a second log line with its status code.
        if (e is ApiException) {
            logHelper.e(TAG, "Place API exception: ${e.statusCode}")
        }
    }
}

// Mappings
fun FetchPlaceResponse.geoPosition(): GeoPosition? = place.location?.let {
    GeoPosition(it.latitude, it.longitude)
}

fun FindAutocompletePredictionsResponse.suggestedLocations(query: String): List<SuggestedLocation> = autocompletePredictions
    .filter { it.placeId.isNotBlank() }
    .map {
        SuggestedLocation(
            name = it.getPrimaryText(null).toString(),
            id = Objects.requireNonNull(it.placeId),
            address = Objects.requireNonNull<String>(it.getSecondaryText(null).toString()),
            searchTerm = query
        )
    }
