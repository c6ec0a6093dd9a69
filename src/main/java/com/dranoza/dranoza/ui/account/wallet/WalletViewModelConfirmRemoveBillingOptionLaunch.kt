/*
 * Removes a payment option. It closes the actions sheet, asks the billing use case to remove the
 * request built from the option, then passes the outcome to handleUpdateResult with a tracking
 * callback. Any throwable goes to onError, and onFinally always runs.
 */
package com.dranoza.dranoza.ui.account.wallet

private suspend fun WalletViewModel.confirmRemoveBillingOptionLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    paymentOption: PaymentOption
) {
    try {
        // The sheet is closed before the removal request, so it is dismissed even if that request
        // throws.
        closeActionsSheet(true)
        val reason = updateBillingDataUseCase.removeBillingData(getRemovalRequest(paymentOption))

        handleUpdateResult(reason) { trackRemovePaymentMethod(reason) }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
