/*
 * Gson model of a directions response; its getters read distance or duration from the first
 * route's first leg, giving null if either list is empty.
 */
package com.dranoza.dranoza.api.googleapi

import com.google.gson.annotations.SerializedName

data class DirectionApiResponse(
    @SerializedName("routes")
    val routes: List<Route>
) {
    fun getDistanceValue(): Int? = routes.firstOrNull()?.legs?.firstOrNull()?.distance?.value

    fun getDuration(): String? = routes.firstOrNull()?.legs?.firstOrNull()?.duration?.text

    fun getDurationValue(): Int? = routes.firstOrNull()?.legs?.firstOrNull()?.duration?.value
}
