/*
 * No-op map-tap callback that ignores the LatLng it receives and returns Unit.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.model.LatLng

internal object ZapmapPreviewMyLocationMapTap : (LatLng) -> Unit {
    override fun invoke(it: LatLng) = Unit
}
