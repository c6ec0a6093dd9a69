/*
 * Animates the given map's camera to the best last known position. Any exception, including one
 * from reading the position with get(), is passed to onError, and then onFinally is called.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.GoogleMap

internal suspend fun DriveViewModel.runCenterOnLocationDotOrVehiclePin(
    onError: ((Throwable) -> kotlin.Unit)? = null,
    onFinally: (() -> kotlin.Unit)? = null,
    map: GoogleMap,
): kotlin.Unit {
    try {
        mapHelper.animateCameraToPosition(map, locationHelper.bestLastKnownPosition().get(), false)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
