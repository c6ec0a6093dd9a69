/*
 * Wraps the chosen search selection details as a navigation request.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.ui.mvp.NavigationRequest

data class TripCostEstimateNavigationRequest(val searchSelectionDetails: SearchSelectionDetails) : NavigationRequest()
