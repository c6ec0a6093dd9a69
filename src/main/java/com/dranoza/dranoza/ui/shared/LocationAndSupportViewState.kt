/*
 * Title, help actions and cancel-button label for a location-and-support view.
 */
package com.dranoza.dranoza.ui.shared

import com.dranoza.dranoza.ui.drive.vehiclelocation.HelpAction

data class LocationAndSupportViewState(
    val title: String,
    val options: List<HelpAction>,
    val cancelButtonText: String
)
