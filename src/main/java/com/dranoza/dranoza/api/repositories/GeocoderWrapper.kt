/*
 * Exposes the static Geocoder.isPresent check as an injectable instance method.
 */
package com.dranoza.dranoza.api.repositories

import android.location.Geocoder
import javax.inject.Inject

class GeocoderWrapper
@Inject
constructor() {
  fun isGeocoderPresent() = Geocoder.isPresent()
}
