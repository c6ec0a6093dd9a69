/*
 * Refreshes the accounts from the repository and, on success, reloads local account data;
 * otherwise it shows a system error.
 */
package com.dranoza.dranoza.ui.account.wallet

import com.dranoza.dranoza.api.repositories.Result

/**
 * Pull-to-refresh: refreshes the accounts, then reloads local account data if successful.
 */
@Suppress("ReturnCount")
internal suspend fun WalletViewModel.refreshLaunch(
    optionAdded: Boolean,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    try {
        val result = accountRepository.refreshAccounts()
        val succeeded = result is Result.Success

        // The refreshing indicator is cleared in both branches, but only after fetchAccountData
        // returns; an exception skips it and goes to onError.
        if (succeeded) {
            fetchAccountData(optionAdded)
            isRefreshing(false)
        } else {
            showSystemError()
            isRefreshing(false)
        }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
