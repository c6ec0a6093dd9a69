/*
 * A reverse-geocoding result that can join its parts into a street address, but only when both
 * number and route exist.
 */
package com.dranoza.dranoza.api.googleapi.directions

import com.google.gson.annotations.SerializedName

data class ReverseGeocodingResult(
  @SerializedName("address_components")
  val addressComponents: List<AddressComponent>,
  @SerializedName("formatted_address")
  val formattedAddress: String,
  @SerializedName("types")
  val types: List<String>
) {
  /**
   * Uses short names: number "12" and route "Main St" give "12 Main St"; either missing gives
   * null.
   */
  fun streetAddress(): String? {
    val streetNumber = addressComponents.firstElementOfType("street_number")
    val streetName = addressComponents.firstElementOfType("route")
    return if (streetNumber != null && streetName != null) {
      "$streetNumber $streetName"
    } else {
      null
    }
  }
}
