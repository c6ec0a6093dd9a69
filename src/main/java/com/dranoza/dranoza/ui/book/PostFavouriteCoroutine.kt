/*
 * Toggles a location's favourite-hotspot flag through the favourites use case and writes the
 * outcome back into the view model's state. execute skips the request while a search is pending,
 * then branches on the PostFavouriteResult: a limit failure clears the in-progress flag and fires
 * the limit-reached action, while success rebuilds the location lists and view state from the
 * returned locations. Any throwable goes to onError, and onFinally runs on every path, including
 * the early return.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.api.repositories.SearchResult
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.ui.search.PostFavouriteResult

class PostFavouriteCoroutine(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val viewModel: SearchViewModel,
    private val location: Location) {

    suspend fun execute() {
        try {
            // Returning here still runs the finally block, so onFinally fires even though no
            // request was sent.
            if (viewModel.searchUseCase.pendingSearch) return
            // Sends the inverse of the current flag, so a favourite becomes unfavourited and vice
            // versa.
            viewModel.favouritesUseCase.postFavourite(
                location.id,
                !location.isFavouriteHotspot
            )
                .let { result ->
                    when (result) {
                        is PostFavouriteResult.LimitReachedFailure -> {
                            viewModel.viewState = viewModel.viewState.copy(
                                isFavouriteInProgress = false
                            )
                            viewModel.showFavouritesLimitReachedAction.call()
                        }
                        is PostFavouriteResult.PostFavouriteSuccess -> {
                            val locList = result.updatedLocations
                            val vehiclesWithLocations =
                                viewModel.getVehiclesWithLocationsFilteredByServiceType(
                                    locList,
                                    viewModel.searchCriteria.serviceType
                                )
                            val vehicles = viewModel.getLocationsFilteredByServiceType(
                                locList,
                                viewModel.searchCriteria.serviceType
                            )
                            viewModel.setResultOnResume(SearchResult.Success(locList, viewModel.searchCriteria))
                            // isFavouriteInProgress is reset in both branches so the in-progress
                            // state does not stay set after the request ends.
                            viewModel.viewState = viewModel.viewState.copy(
                                locations = locList,
                                originalLocations = vehicles,
                                vehiclesWithLocations = vehiclesWithLocations,
                                isListRefreshing = false,
                                searchResultViewState = viewModel.createSearchResultViewState(vehiclesWithLocations),
                                isFavouriteInProgress = false
                            )
                        }
                    }
                }
        } catch (t: Throwable) {
            onError?.invoke(t)
        } finally {
            onFinally?.invoke()
        }
    }
}
