/*
 * Turns a wallet change result into view model updates: success reloads the selected account and
 * driver and refreshes the payment display, while error and network failure show feedback.
 */
package com.dranoza.dranoza.ui.account.wallet

import com.dranoza.dranoza.api.repositories.UpdateBillingDataUseCase

@Suppress("ReturnCount")
internal suspend fun WalletViewModel.handleUpdateResultLaunch(
    result: UpdateBillingDataUseCase.WalletChangeResult,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    onComplete: () -> Unit = {}
) {
    try {
        when (result) {
            is UpdateBillingDataUseCase.WalletChangeResult.Success -> {
                selectedAccount = accountRepository.getSelectedAccount()
                driver = result.driver
                displayPaymentMethods(selectedAccount)
                showSnackbarIfNeeded(result.actionType)
                closeActionsSheet()
                refresh()
            }

            is UpdateBillingDataUseCase.WalletChangeResult.Error -> {
                handleError(result.actionType)
            }

            is UpdateBillingDataUseCase.WalletChangeResult.NetworkFailure -> {
                showNoInternetConnectionSheet()
            }
        }

        // Reached for every result type; if an earlier step throws, loading is not cleared and
        // onComplete is skipped, onError gets the exception and onFinally still runs.
        showLoading(false)
        onComplete()
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
