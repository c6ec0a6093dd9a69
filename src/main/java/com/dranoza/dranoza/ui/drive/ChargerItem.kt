/*
 * Makes a charger a clustering map item: its coordinates give the position, the title is empty,
 * snippet and z-index are null, and state defaults to ACTIVE.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ChargerItem(
	val id: String,
	val coordinates: LatLng,
	val description: String,
	val state: ChargerState = ChargerState.ACTIVE
) : ClusterItem {
	override fun getPosition(): LatLng =
		coordinates

	override fun getTitle(): String =
		""

	override fun getSnippet(): String? =
		null

	override fun getZIndex(): Float? =
		null

}
