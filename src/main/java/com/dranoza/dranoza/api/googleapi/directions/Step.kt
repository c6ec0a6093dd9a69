/*
 * Gson model of a directions step, read from its "polyline" key.
 */
package com.dranoza.dranoza.api.googleapi.directions

import com.google.gson.annotations.SerializedName

data class Step(
    @SerializedName("polyline")
    val polyline: Polyline
)
