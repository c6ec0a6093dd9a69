package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.model.GeoPosition
import java.io.Serializable

/**
 * What the location-details dialog shows for a charger location: its name, full address and
 * position, and the location id when the details of the location can be opened from the dialog.
 * Passed as a Safe Args argument, so it is Serializable (GeoPosition is too).
 */
data class ZapmapLocatioDetailsNavigationData(
    val locationId: String? = null,
    val name: String,
    val address: String,
    val position: GeoPosition
) : Serializable
