/*
 * Fetches the driving credit balance for the selected account id, then hands it, with the selected
 * account's currency, to handleDrivingCreditBalanceResult. Errors go to onError, and onFinally
 * always runs.
 */
package com.dranoza.dranoza.ui.account.wallet

private suspend fun WalletViewModel.fetchDrivingCreditLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    try {
        val balance = drivingCreditRepository.getDrivingCreditBalance(accountRepository.getSelectedAccountId())
        // The currency comes from the selectedAccount property, so that property must be set
        // before this runs.
        handleDrivingCreditBalanceResult(balance, selectedAccount.currencyIso)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
