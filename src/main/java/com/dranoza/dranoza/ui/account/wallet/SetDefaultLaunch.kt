package com.dranoza.dranoza.ui.account.wallet

/**
 * Launches the default payment change flow:
 * 1. Closes the actions sheet and builds the default card request
 * 2. Calls the use case to set the default payment card
 * 3. Handles result (success/error/network)
 * 4. Tracks the change once the result is handled
 * Optionally, invokes onError or onFinally callbacks.
 */
@Suppress("ReturnCount")
internal suspend fun WalletViewModel.setDefaultLaunch(
    paymentOption: PaymentOption,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    try {
        // The sheet closes before the request, so it stays closed even if the call fails or
        // throws.
        closeActionsSheet(true)
        val result =
            updateBillingDataUseCase.setDefaultPaymentCard(getSetDefaultRequest(paymentOption))
        handleUpdateResult(result) { trackChangeDefaultPayment(result) }
    } catch (e: Throwable) {
        // Catching Throwable also catches coroutine cancellation, which goes to onError and is not
        // rethrown.
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
