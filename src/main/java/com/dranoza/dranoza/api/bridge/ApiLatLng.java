/*
 * Parses a lat/lng pair as boxed Floats, so a missing coordinate stays null and can be detected.
 */
package com.dranoza.dranoza.api.bridge;

import com.google.gson.annotations.SerializedName;
import com.dranoza.dranoza.model.GeoPosition;

class ApiLatLng {

    @SerializedName("lat")
    private Float lat;

    @SerializedName("lng")
    private Float lng;


    public ApiLatLng() {
    }

    /**
     * Returns null unless both coordinates are present.
     */
    public GeoPosition toPosition() {
        if (lat != null && lng != null) {
            return new GeoPosition(lat, lng);
        } else {
            return null;
        }
    }
}
