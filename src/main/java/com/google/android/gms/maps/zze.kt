/*
 * Hands an info-window-close event to the map's Compose nodes. It wraps the raw marker in a
 * Marker, walks the decorations list reached through zza in list order, and stops at the first
 * handler that returns true.
 */
package com.google.android.gms.maps

import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.maps.internal.zzae
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.`MapApplier$$ExternalSyntheticLambda0`
import com.google.maps.android.compose.MarkerNode

class zze(
    map: GoogleMap,
    @JvmField val zza: `MapApplier$$ExternalSyntheticLambda0`
) : zzae() {

    // The node owning the marker gets the event first; other markers' nodes are skipped.
    override fun zzb(markerImpl: zzaj) {
        val marker = Marker(markerImpl)

        for (node in zza.`f$0`.decorations) {
            when {
                // A MarkerNode gets the event only when its marker equals the wrapped one. A null
                // handler or a false result lets the walk go on to later nodes.
                node is MarkerNode && node.marker == marker -> {
                    if (node.onInfoWindowClose?.invoke(marker) == true) {
                        return
                    }
                }
                node is InputHandlerNode -> {
                    if (node.onInfoWindowClose?.invoke(marker) == true) {
                        return
                    }
                }
            }
        }
    }

}
