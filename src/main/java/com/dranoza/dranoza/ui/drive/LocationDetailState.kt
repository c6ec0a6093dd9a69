/*
 * Immutable holder for location details carried as one string.
 */
package com.dranoza.dranoza.ui.drive

data class LocationDetailState(val locationDetails: String)
