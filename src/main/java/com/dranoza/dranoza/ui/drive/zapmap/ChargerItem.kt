/*
 * Wraps a charger as a map clustering item; the clustering library reads its position from
 * coordinates, and equality depends only on id.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ChargerItem(
    val id: String,
    val coordinates: LatLng,
    val description: String
) : ClusterItem {
    override fun getPosition(): LatLng {
        return coordinates
    }

    /**
     * An empty title and a null snippet and z-index leave these optional ClusterItem fields unset.
     */
    override fun getTitle(): String {
        return ""
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return null
    }

    // Chargers are identified by their id alone
    override fun equals(other: Any?): Boolean {
        return other is ChargerItem && other.id == id
    }

    /**
     * Hashes only id to stay consistent with equals, so items with the same id but other
     * coordinates collapse in sets.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
