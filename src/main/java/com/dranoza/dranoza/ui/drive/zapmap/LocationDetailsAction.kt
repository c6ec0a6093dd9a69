/*
 * Three serializable actions a location details view can request: open a map at a position, view
 * details by id, or copy an address.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.model.GeoPosition
import java.io.Serializable

sealed interface LocationDetailsAction : Serializable {

    data class OpenMapAction(val position: GeoPosition) : LocationDetailsAction

    data class ViewDetailsAction(val locationId: String) : LocationDetailsAction

    data class ClipboardAction(val address: String) : LocationDetailsAction
}
