/*
 * Retrofit endpoints for directions and reverse geocoding; each call sends the API key as the key
 * query parameter.
 */
package com.dranoza.dranoza.api.googleapi.directions;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MapsRestService {

    /**
     * The leading slash resolves the path from the host root of the base URL.
     */
    @GET("/maps/api/directions/json")
    Observable<DirectionApiResponse> geoDirections(@Query("units") String units, @Query("origin") String origin,
                                                           @Query("destination") String destination, @Query("key") String key);

    @GET("/maps/api/geocode/json")
    ReverseGeocodeResponse reverseGeocode(@Query("latlng") String latlng, @Query("key") String key);
}
