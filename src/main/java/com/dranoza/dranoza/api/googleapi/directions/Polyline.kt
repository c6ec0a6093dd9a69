/*
 * Holds a step's encoded polyline string, decoded later into coordinates.
 */
package com.dranoza.dranoza.api.googleapi.directions

import com.google.gson.annotations.SerializedName

data class Polyline(
  @SerializedName("points")
  val points: String
)
