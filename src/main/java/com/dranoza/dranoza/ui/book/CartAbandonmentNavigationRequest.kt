/*
 * Navigation request that carries the search selection details for acting on an abandoned cart.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.book.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.mvp.NavigationRequest

data class CartAbandonmentNavigationRequest(
    val selectionDetails: SearchSelectionDetails
) : NavigationRequest()
