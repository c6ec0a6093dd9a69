/*
 * No-op camera-move callback: it takes a LatLng and a Float and ignores both.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.model.LatLng

internal object ZapmapPreviewChargesCameraMove : (LatLng, Float) -> Unit {
    override fun invoke(lng: LatLng, f: Float) = Unit
}
