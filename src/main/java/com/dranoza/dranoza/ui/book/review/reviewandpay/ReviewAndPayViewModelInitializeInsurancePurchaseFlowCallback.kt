/*
 * Copies the selected driver account's waiver onto the view model before fetching insurance
 * options, so the fetch sees that waiver.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.model.DriverAccount

class ReviewAndPayViewModelInitializeInsurancePurchaseFlowCallback(
    private val viewModel: com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayViewModel
) : (DriverAccount) -> Unit {
    override fun invoke(it: DriverAccount) {
        viewModel.selectedWaiver = it.selectedWaiver
        viewModel.fetchInsuranceOptions()
    }
}
