/*
 * Loads the driver (getDriver with true), stores it and its member services phone on the view
 * model, then subscribes to the selected driver account built from that same result, handing each
 * account to the insurance callback. A non-success result only hides loading; exceptions go to
 * onError and onFinally always runs.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.api.repositories.DriverResult
import rx.Observable

class ReviewAndPayViewModelInitializeInsurancePurchaseFlowLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val viewModel: com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayViewModel
) {
    suspend fun run() {
        try {
            val res = viewModel.driverRepository.getDriver(true)
            if (res is DriverResult.Success) {
                viewModel.driver = res.driver
                // Read after driver is assigned, so a null driver leaves the phone null.
                viewModel.memberServicesPhoneNumber = viewModel.driver?.memberServicesPhone
                viewModel.subscribe(viewModel.accountRepository
                    .getSelectedDriverAccount(Observable.just(res)),
                    ReviewAndPayViewModelInitializeInsurancePurchaseFlowCallback(viewModel))
            } else {
                viewModel.showLoading(false)
            }
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
