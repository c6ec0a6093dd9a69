/*
 * Immutable holder for the selected filter carried as one string.
 */
package com.dranoza.dranoza.ui.drive

data class SelectedFilter(val selectedFilter: String)
