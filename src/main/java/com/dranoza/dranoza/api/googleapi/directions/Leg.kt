/*
 * One route leg as Gson maps it: duration, distance, and ordered steps with polylines.
 */
package com.dranoza.dranoza.api.googleapi.directions

import com.google.gson.annotations.SerializedName

data class Leg(
  @SerializedName("duration")
  val duration: Duration,
  @SerializedName("distance")
  val distance: Distance,
  @SerializedName("steps")
  val steps: List<Step>
)
