/*
 * Sends a circle click to the Compose map. The raw circle is wrapped once as a Circle and offered
 * to each InputHandlerNode in the decorations list, in order.
 */
package com.google.android.gms.maps

import com.google.android.gms.internal.maps.zzl
import com.google.android.gms.maps.internal.zzw
import com.google.android.gms.maps.model.Circle
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.`MapApplier$$ExternalSyntheticLambda0`

class zzn(
    map: GoogleMap,
    @JvmField val zza: `MapApplier$$ExternalSyntheticLambda0`
) : zzw() {

    override fun zzb(circleImpl: zzl) {
        val circle = Circle(circleImpl)

        for (node in zza.`f$0`.decorations) {
            if (node is InputHandlerNode) {
                // Returning true claims the click and stops the search. A missing handler or a
                // false result moves on, so later nodes still get a chance.
                if (node.onCircleClick?.invoke(circle) == true) {
                    return
                }
            }
        }
    }

}
