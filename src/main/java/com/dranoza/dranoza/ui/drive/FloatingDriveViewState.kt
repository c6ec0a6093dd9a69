/*
 * Holds floating drive state: an optional drop-off municipality, null by default.
 */
package com.dranoza.dranoza.ui.drive

data class FloatingDriveViewState(
    val dropOffMunicipality: String? = null
)
