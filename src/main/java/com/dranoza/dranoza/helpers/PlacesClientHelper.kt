/*
 * Wraps a Places SDK PlacesClient so that autocomplete and place-detail requests report through
 * plain success and failure callbacks. One AutocompleteSessionToken is created per helper instance
 * and attached to every autocomplete request, so all queries through that instance share one
 * session. Place lookups request only the ID and location fields. Results arrive through the
 * returned Task's listeners, registered without an executor, so callbacks run on the main thread.
 */
package com.dranoza.dranoza.helpers

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import javax.inject.Inject

class PlacesClientHelper @Inject constructor(
    private val placesClient: PlacesClient
) {
    /**
     * Created once at construction and never renewed, including after getPlaceById.
     */
    val token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    fun getAutocompletePredictions(
        query: String,
        bounds: RectangularBounds?,
        onSuccess: (FindAutocompletePredictionsResponse) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        val request = FindAutocompletePredictionsRequest.builder()
            .setLocationBias(bounds)
            .setSessionToken(token)
            .setQuery(query)
            .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener(onFailure)
    }

    fun getPlaceById(
        placeId: String,
        onSuccess: (FetchPlaceResponse) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Only these fields are requested, so other Place getters on the result return null;
        // geoPosition depends on LOCATION.
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.LOCATION
        )
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener(onFailure)
    }
}
