/*
 * Wraps a single location details string as an immutable value with data-class equality.
 */
package com.dranoza.dranoza.ui.drive.zapmap

data class LocationDetailState(
	val locationDetails: String,
)
