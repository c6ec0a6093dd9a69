/*
 * Applies a chosen driver account: stores it on the view model, rebuilds the banners, then posts
 * the payment view.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.model.DriverAccount

internal class SelectAccountHandler(private val viewModel: TripDetailViewModel) :
    (DriverAccount) -> Unit {
    override fun invoke(account: DriverAccount) {
        viewModel.selectedAccount = account
        viewModel.getUpdateViewPager()
        viewModel.showPaymentView()
    }
}
