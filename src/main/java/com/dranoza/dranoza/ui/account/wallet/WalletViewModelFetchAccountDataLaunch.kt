/*
 * Loads the wallet screen data. It stores the selected account and cached driver in view model
 * state, displays payment methods, records a screen view with the payment option count, then
 * fetches driving credit. Failures go to onError, and onFinally always runs.
 */
package com.dranoza.dranoza.ui.account.wallet

private suspend fun WalletViewModel.fetchAccountDataLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    optionAdded: Boolean
) {
    try {
        selectedAccount = accountRepository.getSelectedAccount()
        // driver becomes null when there is no cached result.
        driver = driverRepository.getCachedResult()?.driver

        displayPaymentMethods(selectedAccount, optionAdded)

        trackViewedWalletScreen(selectedAccount, paymentOptions.size)

        fetchDrivingCredit()
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
