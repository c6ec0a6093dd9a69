/*
 * One route of a directions response, holding its legs in order.
 */
package com.dranoza.dranoza.api.googleapi.directions

import com.google.gson.annotations.SerializedName

data class Route(
  @SerializedName("legs")
  val legs: List<Leg>
)
