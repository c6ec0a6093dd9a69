/*
 * Search results screen used while changing a car. It overrides the base screen's navigation hooks
 * so vehicle details and filters open through this screen's own navigation actions, and it leaves
 * favourite searches as a no-op.
 */
package com.dranoza.dranoza.ui.book

import androidx.navigation.fragment.FragmentNavigator
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.model.FavouriteHotspot
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.search.SearchCriteria
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeCarSearchResultsFragment :
    Hilt_ChangeCarSearchResultsFragment() {

    /**
     * Sends the tracking source and selection details as action arguments and passes the extras,
     * such as shared-element views, to the transition unchanged.
     */
    override fun navigateToVehicleDetails(
        trackingSource: String,
        searchDetails: SearchSelectionDetails,
        extras: FragmentNavigator.Extras
    ) {
        navigate(
            ChangeCarSearchResultsFragmentDirections.actionChangeCarSearchToVehicleDetails(
                trackingSource, searchDetails),
            extras
        )
    }

    /**
     * Opens the filter screen with the current criteria through this screen's own action.
     */
    override fun goToSearchFilterScreen(searchCriteria: SearchCriteria) {
        navigate(
            ChangeCarSearchResultsFragmentDirections.actionChangeCarSearchToSearchFilter(searchCriteria)
        )
    }

    // Favourites are not searched while changing the car
    override fun searchFavourite(favouriteHotspot: FavouriteHotspot) {
    }
}
