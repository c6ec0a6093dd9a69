/*
 * Function object that forwards a URL to the view model's openCustomTabsUrl.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

internal class OpenCustomTabsUrlFunction(private val viewModel: TripDetailViewModel) :
    (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.openCustomTabsUrl(url)
    }
}
