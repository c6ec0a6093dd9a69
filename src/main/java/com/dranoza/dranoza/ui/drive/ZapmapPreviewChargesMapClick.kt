/*
 * No-op map-click callback that ignores the LatLng it receives and returns Unit.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.model.LatLng

internal object ZapmapPreviewChargesMapClick : (LatLng) -> Unit {
    override fun invoke(it: LatLng) = Unit
}
