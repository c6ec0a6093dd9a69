/*
 * Immutable holder for a saved location carried as one string.
 */
package com.dranoza.dranoza.ui.drive

data class SavedLocation(val savedLocation: String)
