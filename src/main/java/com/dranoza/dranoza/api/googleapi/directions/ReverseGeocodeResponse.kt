package com.dranoza.dranoza.api.googleapi.directions

import com.google.gson.annotations.SerializedName

data class ReverseGeocodeResponse(
  @SerializedName("results")
  val results: List<ReverseGeocodingResult>?,
  @SerializedName("status")
  val status: String,
  @SerializedName("types")
  val types: List<String>
) {
  fun firstStreetAddress(): String? {
    // A non-OK status yields null even if results were filled in.
    if (status != STATUS_OK) {
      return null
    }
    // Prefer a street address result, otherwise fall back to the first result
    val result = results?.firstOrNull { it.types.contains("street_address") }
      ?: results?.firstOrNull()
    // The fallback result may lack a number or route, so this can still be null.
    return result?.streetAddress()
  }
}
