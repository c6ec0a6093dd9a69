/*
 * Holds card states as one list and grouped by string key.
 */
package com.dranoza.dranoza.ui.book

data class SearchResultsViewState(
    val cardStates: List<VehicleDetailsCardViewState> = emptyList(),
    val groupStatesByLocation: Map<String, List<VehicleDetailsCardViewState>> = emptyMap()
)
