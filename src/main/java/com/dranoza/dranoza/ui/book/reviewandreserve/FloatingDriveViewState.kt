/*
 * Holds the drop-off municipality for the drive screen, null when unknown.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

data class FloatingDriveViewState(val dropOffMunicipality: String? = null)
