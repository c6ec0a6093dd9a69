/*
 * Handles a failed location search. Outside deeplinking, it clears markers, logs the failure and
 * shows a search-failed alert; during deeplinking, it only records that there were no results.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.LocationSearchType

@LocationSearchType.SearchLocationType
internal fun SearchViewModel.onSearchFailure(mode: String) {
    if (!isDeeplinking) {
        removeMarkerData()
        // The first argument is true when no check-in date is set.
        usageLogger.logLocationSearchFailed(
            (searchCriteria.checkin == null),
            mode, searchCriteria.source,
            searchCriteria.checkin,
            searchCriteria.checkout,
            searchCriteria.promotionCode
        )
        viewState = viewState.copy(
            alertState = AlertState(
                mode = AlertState.Mode.SEARCH_FAILED_FROM_BOF_SEARCH, onDismiss = this::onNoResultsSheetButtonClicked
            )
        )
    } else {
        deeplinkState = DeeplinkSearchState.NO_SEARCH_RESULTS
    }
}
