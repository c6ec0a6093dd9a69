/*
 * Delivers a polygon click to the Compose map. It wraps the raw polygon in a Polygon and walks the
 * decorations list, offering it only to InputHandlerNode entries.
 */
package com.google.android.gms.maps

import com.google.android.gms.internal.maps.zzao
import com.google.android.gms.maps.internal.zzbg
import com.google.android.gms.maps.model.Polygon
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.`MapApplier$$ExternalSyntheticLambda0`

class zzo(
    map: GoogleMap,
    @JvmField val zza: `MapApplier$$ExternalSyntheticLambda0`
) : zzbg() {

    override fun zzb(polygonImpl: zzao) {
        val polygon = Polygon(polygonImpl)

        for (node in zza.`f$0`.decorations) {
            if (node is InputHandlerNode) {
                // The walk ends at the first true result. Nodes with no polygon handler, or whose
                // handler returns false, are passed over, and the method simply returns if none
                // accepts.
                if (node.onPolygonClick?.invoke(polygon) == true) {
                    return
                }
            }
        }
    }

}
