/*
 * Immutable screen state with location rows, initial search name, optional toolbar title resource
 * and a clear-and-cancel flag.
 */
package com.dranoza.dranoza.ui.shared.location

import androidx.annotation.StringRes

import com.dranoza.dranoza.model.SearchLocation

data class LocationsViewState(
    val clearAndCancelWanted: Boolean,
    val locations: List<SearchLocation>,
    val initialSearchName: String?,
    @StringRes val toolbarTitleResourceId: Int? = null,
)
