/*
 * Relays a ground overlay click to the Compose map. The raw overlay is wrapped in a GroundOverlay
 * and offered, in list order, to each InputHandlerNode among the decorations.
 */
package com.google.android.gms.maps

import com.google.android.gms.internal.maps.zzv
import com.google.android.gms.maps.internal.zzy
import com.google.android.gms.maps.model.GroundOverlay
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.`MapApplier$$ExternalSyntheticLambda0`

class zzm(
    map: GoogleMap,
    @JvmField val zza: `MapApplier$$ExternalSyntheticLambda0`
) : zzy() {

    override fun zzb(groundOverlayImpl: zzv) {
        val groundOverlay = GroundOverlay(groundOverlayImpl)

        for (node in zza.`f$0`.decorations) {
            if (node is InputHandlerNode) {
                // The first handler that returns true consumes the click and ends the loop. A null
                // handler or a false result passes it on to the next node.
                if (node.onGroundOverlayClick?.invoke(groundOverlay) == true) {
                    return
                }
            }
        }
    }

}
