package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostLineItemType

/**
 * Forwards cost line info clicks to [TripDetailViewModel.onInfoClicked].
 */
internal class InfoClickedFunction(viewModel: TripDetailViewModel) :
    (CostLineItemType) -> Unit by (viewModel::onInfoClicked)
