/*
 * Zero-argument function that calls the view model's onOverDueBalanceClicked when invoked.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

internal class OverDueBalanceClickFunction(private val receiver: VehicleDetailsViewModel) : () -> Unit {

    override fun invoke() = receiver.onOverDueBalanceClicked()
}
