/*
 * Refreshes the payment section after a payment option is chosen. It reloads account details,
 * stores the selected account on the view model, and rebuilds the payment-details part of the view
 * state for the option. Google Pay uses a prepared view state when it is available; otherwise the
 * details are built from the account.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.book.review.reviewandreserve.getPaymentDetailsViewState

internal class PaymentOptionResultLaunch(
    private val viewModel: ReviewAndPayViewModel,
    private val optionId: String?,
    private val error: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?
) {
    suspend fun run() {
        try {
            val accountDetails = viewModel.accountRepository.getAccountDetails(
                isUserInteractionRequired = true
            )
            // This must be set before the view-state builders below, because they read
            // viewModel.selectedAccount.
            viewModel.selectedAccount = accountDetails.selectedAccount

            // A null optionId leaves the view state unchanged, but the account is still refreshed
            // and loading is hidden.
            optionId?.let {
                when (it) {
                    "GOOGLE_PAY" -> {
                        if (viewModel.isGPayAvailable) {
                            viewModel.viewState = viewModel.viewState.copy(
                                paymentDetailsViewState = viewModel.googlePaymentDetailsViewState,
                                disclaimerCombinedText = viewModel.disclaimerCombinedText
                            )
                        } else {
                            // Google Pay was chosen but is unavailable, so the details fall back
                            // to the account; fallBackCardId is null here because optionId equals
                            // GOOGLE_PAY.
                            viewModel.viewState = viewModel.viewState.copy(
                                paymentDetailsViewState = getPaymentDetailsViewState(
                                    resourceHelper = viewModel.resourceHelper,
                                    timeHelper = viewModel.timeHelper,
                                    selectedAccount = viewModel.selectedAccount,
                                    tileClickableAction = viewModel::goToPaymentUpdateScreen,
                                    fallBackCardId = if (optionId == "GOOGLE_PAY") null else optionId
                                ),
                                disclaimerCombinedText = viewModel.disclaimerCombinedText
                            )
                        }
                    }
                    else -> {
                        // Any other id becomes the fallback card: for example, optionId "card_42"
                        // gives fallBackCardId "card_42".
                        val paymentDetailsViewState = getPaymentDetailsViewState(
                            resourceHelper = viewModel.resourceHelper,
                            timeHelper = viewModel.timeHelper,
                            selectedAccount = viewModel.selectedAccount,
                            tileClickableAction = viewModel::goToPaymentUpdateScreen,
                            fallBackCardId = if (optionId == "GOOGLE_PAY") null else optionId
                        )

                        viewModel.viewState = viewModel.viewState.copy(
                            paymentDetailsViewState = paymentDetailsViewState,
                            disclaimerCombinedText = viewModel.disclaimerCombinedText
                        )
                    }
                }
            }
            // This is skipped when an exception is thrown, so loading stays on unless error or
            // onFinally clears it.
            viewModel.showLoading(false)
        } catch (e: Throwable) {
            // Failures go to the error handler only; without one they are dropped
            error?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
