package com.dranoza.dranoza.ui.book

// Marks the search as running and hands the results to the view model.
internal suspend fun SearchViewModel.doSearchLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
) {
    try {
        // Set before the search call, so they are already raised if getSearchCriteria or the
        // search throws.
        searching = true
        setViewLoadingState(SearchViewLoadingState.IN_PROGRESS)

        val searchCriteria = getSearchCriteria()

        handleSearchResults(searchUseCase.search(searchCriteria))

    } catch (throwable: Throwable) {
        onError?.invoke(throwable)
    } finally {
        onFinally?.invoke()
    }
}
