/*
 * Wraps the charger marker click callback in a lambda that passes the clicked position through
 * unchanged.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.model.LatLng

fun googleMapViewClusterMarkerClickedHandler(onMarkerClicked: (LatLng) -> Unit): (LatLng) -> Unit
{
    val internalHandler: (LatLng) -> Unit = { chargerLocation ->
        onMarkerClicked(chargerLocation)
    }

    return internalHandler
}
