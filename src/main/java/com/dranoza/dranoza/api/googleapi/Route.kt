/*
 * Gson model of a route as a list of legs.
 */
package com.dranoza.dranoza.api.googleapi

import com.dranoza.dranoza.api.googleapi.directions.Leg
import com.google.gson.annotations.SerializedName

data class Route(
    @SerializedName("legs")
    val legs: List<Leg>
)
