/*
 * Turns a directions route into display data: getRoute decodes each step's polyline, over all legs
 * in order, into a flat list of "lat"/"lng" string maps, and getDuration builds a "time •
 * distance" label from the first leg only.
 */
package com.dranoza.dranoza.api.googleapi.directions

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.google.maps.android.PolyUtil

class RoutePolyLine {

  fun getRoute(route: Route): ArrayList<HashMap<String, String>> {
    return ArrayList<HashMap<String, String>>().apply {
      route.legs.forEach { leg ->
        leg.steps.forEach { step ->
          val points = step.polyline.points
          val latLngs = PolyUtil.decode(points)
          latLngs.forEach {
            HashMap<String, String>().apply {
              put("lat", it.latitude.toString())
              put("lng", it.longitude.toString())
              add(this)
            }
          }
        }
      }
    }
  }

  fun getDuration(route: Route): CharSequence {
    // A route with no legs yields an empty label instead of failing.
    val leg = route.legs.firstOrNull() ?: return ""
    val distance = leg.distance.text
    val time = leg.duration.text
    val separator = SpannableString(" \u2022 ")
    return SpannableStringBuilder()
      .append(time)
      .append(separator)
      .append(distance)
  }
}
