/*
 * Turns a parsed route into display text and a map path: getDuration builds "duration • distance"
 * from leg data, returning an empty string when legs is null or empty, while getRoute decodes each
 * step's encoded polyline with PolyUtil into a flat list of lat and lng string maps.
 */
package com.dranoza.dranoza.api.googleapi

import android.text.SpannableString
import android.text.SpannableStringBuilder

import com.google.maps.android.PolyUtil

class RoutePolyLine {

    // returns the first leg's duration and distance, separated by a dot
    fun getDuration(route: Route): CharSequence {
        if (route.legs.isNullOrEmpty()) return ""
        route.legs.forEach { leg ->
            val distance = leg.distance.text
            val duration = leg.duration.text
            val dot = SpannableString(" • ")
            return SpannableStringBuilder().append(duration).append(dot).append(distance)
        }
        return ""
    }

    fun getRoute(route: Route): ArrayList<HashMap<String, String>> {
        val path = ArrayList<HashMap<String, String>>()

        for (leg in route.legs) {
            for (step in leg.steps) {
                val polyline = step.polyline.points
                // Points are appended in decode order, leg by leg and step by step, so path runs
                // from the route's first leg to its last.
                val list = PolyUtil.decode(polyline)
                for (mList in list) {
                    val hashmap = HashMap<String, String>()
                    hashmap["lat"] = mList.latitude.toString()
                    hashmap["lng"] = mList.longitude.toString()
                    path.add(hashmap)
                }
            }
        }

        return path
    }
}
