/*
 * Shared empty state with no rows, no search name, no toolbar title and the flag off.
 */
@file:JvmName("LocationsViewStateKt")

package com.dranoza.dranoza.ui.shared.location

val noLocationsViewState = LocationsViewState(
    clearAndCancelWanted = false,
    locations = emptyList(),
    initialSearchName = null,
    toolbarTitleResourceId = null
)
