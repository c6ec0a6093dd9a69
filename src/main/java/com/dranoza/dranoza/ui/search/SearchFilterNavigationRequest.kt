/*
 * Asks navigation to open the search filter with the given criteria.
 */
package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.ui.mvp.NavigationRequest

data class SearchFilterNavigationRequest(
    val searchCriteria: SearchCriteria
) : NavigationRequest()
