package com.dranoza.dranoza.ui.book

/**
 * Base of search result screens that show the same map, list and search sheet as
 * SearchResultsFragment and only change where its actions lead (navigateToVehicleDetails,
 * goToSearchFilterScreen, searchFavourite), e.g. ChangeCarSearchResultsFragment.
 */
abstract class AbstractSearchResultsFragment : SearchResultsFragment()
