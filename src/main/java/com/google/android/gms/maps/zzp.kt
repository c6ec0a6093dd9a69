/*
 * Delivers a polyline click to the Compose map. It wraps the raw polyline in a Polyline and offers
 * it to every InputHandlerNode in the decorations list, in order.
 */
package com.google.android.gms.maps

import com.google.android.gms.internal.maps.zzar
import com.google.android.gms.maps.internal.zzbi
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.`MapApplier$$ExternalSyntheticLambda0`

class zzp(
    map: GoogleMap,
    @JvmField val zza: `MapApplier$$ExternalSyntheticLambda0`
) : zzbi() {

    override fun zzb(polylineImpl: zzar) {
        val polyline = Polyline(polylineImpl)

        for (node in zza.`f$0`.decorations) {
            if (node is InputHandlerNode) {
                // A true result means the click is handled and no later node sees it. A null
                // handler or false continues the loop to the end of the list.
                if (node.onPolylineClick?.invoke(polyline) == true) {
                    return
                }
            }
        }
    }

}
