/*
 * Routes a bottom-sheet button tap to the view model's settings navigation.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

internal class NoConnectionSettingsAction(
    private val viewModel: VehicleDetailsViewModel
) : () -> Unit  {
    override fun invoke() {
        viewModel.onSettingsButtonClicked()
    }
}
