/*
 * Map info window adapter that replaces the whole window of every marker with one inflated layout
 * showing the same distance-and-duration text.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.dranoza.dranoza.R

class CustomInfoWindowGoogleMap(private val activity: Activity,
                                private val calculatedDistanceAndDuration: String) : GoogleMap.InfoWindowAdapter {

    /**
     * Never consulted, because getInfoWindow never returns null.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View {
        // A fresh view is inflated on each call.
        return activity.layoutInflater.inflate(R.layout.map_info_window, null).apply {
            findViewById<TextView>(R.id.duration).text = calculatedDistanceAndDuration
        }
    }
}
