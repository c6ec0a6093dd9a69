/*
 * Navigation request that carries the required search selection details.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate

import com.dranoza.dranoza.ui.architecture.NavigationRequest
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails

/**
 * As a data class, its equality and copies follow that single field.
 */
data class TripCostEstimateNavigationRequest constructor(val searchSelectionDetails: SearchSelectionDetails) : NavigationRequest()
