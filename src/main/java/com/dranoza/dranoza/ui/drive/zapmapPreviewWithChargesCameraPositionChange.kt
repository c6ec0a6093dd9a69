/*
 * A camera-position callback that accepts a LatLng and does nothing with it.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.model.LatLng

val zapmapPreviewWithChargesCameraPositionChange: (LatLng) -> Unit = {

}
