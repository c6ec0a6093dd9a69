package com.dranoza.dranoza.api.googleapi.directions

import com.google.gson.annotations.SerializedName

/*
required elements: routes
routes contain legs
legs contains distance and steps
steps contain polyline
*/

data class DirectionApiResponse(
  @SerializedName("routes")
  val routes: List<Route>
) {
  /**
   * These getters read only the first leg of the first route, and give null when routes or legs
   * are empty.
   */
  val distanceValue
    get() = routes.firstOrNull()?.legs?.firstOrNull()?.distance?.value

  val durationValue
    get() = routes.firstOrNull()?.legs?.firstOrNull()?.duration?.value

  val duration
    get() = routes.firstOrNull()?.legs?.firstOrNull()?.duration?.text
}
