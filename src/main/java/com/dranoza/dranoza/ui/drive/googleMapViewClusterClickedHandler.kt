/*
 * Wraps the cluster click callback in a lambda that passes the cluster position and zoom through
 * unchanged.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.model.LatLng

fun googleMapViewClusterClickedHandler(onClusterClicked: (LatLng, Float) -> Unit): (LatLng, Float) -> Unit
{
    val internalHandler: (LatLng, Float) -> Unit = { position, zoom ->
        onClusterClicked(position, zoom)
    }

    return internalHandler
}
