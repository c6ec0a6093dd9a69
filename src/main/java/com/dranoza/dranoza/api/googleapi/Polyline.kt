/*
 * Gson model holding one step's encoded polyline points string.
 */
package com.dranoza.dranoza.api.googleapi

import com.google.gson.annotations.SerializedName

data class Polyline(
    @SerializedName("points")
    val points: String
)
