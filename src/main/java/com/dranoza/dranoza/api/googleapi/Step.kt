/*
 * Gson model of one route step and its encoded polyline.
 */
package com.dranoza.dranoza.api.googleapi

import com.google.gson.annotations.SerializedName

data class Step(
    @SerializedName("polyline")
    val polyline: Polyline
)
