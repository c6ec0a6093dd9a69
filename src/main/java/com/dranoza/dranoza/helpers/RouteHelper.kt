/*
 * Turns a Google Directions Route into display and drawing data. getDuration builds a "duration •
 * distance" text from the first leg only. getRoute decodes every step's encoded polyline into one
 * flat list of lat/lng string maps, in leg and step order.
 */
package com.dranoza.dranoza.helpers

import android.text.SpannableString
import android.text.SpannableStringBuilder

import com.google.maps.android.PolyUtil
import com.dranoza.dranoza.api.googleapi.directions.Route

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

class RouteHelper
@Inject constructor() {
    fun getDuration(route: Route): CharSequence {
        var duration: CharSequence = ""

        val legs = route.legs
        // A null or empty legs list yields the empty string rather than text.
        if (legs == null || legs.isEmpty())
            return duration

        for (leg in route.legs) {
            val distanceText = leg.distance.text
            val durationText = leg.duration.text
            duration = SpannableStringBuilder().append(durationText).append(SpannableString(" • ")).append(distanceText)
            // The break stops after the first leg, so a multi-leg route shows only that leg's
            // duration and distance.
            break
        }

        return duration
    }

    fun getRoute(route: Route): ArrayList<HashMap<String, String>> {
        val routePoints = ArrayList<HashMap<String, String>>()

        route.legs.forEach { leg ->
            leg.steps.forEach { step ->
                val decodedPoints = PolyUtil.decode(step.polyline.points)
                for (point in decodedPoints) {
                    // Each decoded point becomes its own map keyed "lat" and "lng", with values as
                    // Double.toString strings.
                    val point1 = HashMap<String, String>()
                    point1["lat"] = point.latitude.toString()
                    point1["lng"] = point.longitude.toString()
                    routePoints.add(point1)
                }
            }
        }

        return routePoints
    }
}
