/*
 * Loads the driver and, on success, prefetches its rewards program, posts rewards-tab visibility,
 * and runs account-status and notification-prompt checks; failures are logged.
 */
package com.dranoza.dranoza.ui.home

import com.dranoza.dranoza.api.repositories.DriverResult

private suspend fun HomeViewModel.fetchDriver(onError: ((Throwable) -> Unit)? = null, onFinally: (() -> Unit)? = null) {
    try {
        accountRepository.getSelectedAccount()
        val result = driverRepository.getDriver()
        if (result is DriverResult.Success) {
            val data = result.driver
            rewardsHelper.prefetchRewardsProgram(data)
            showRewardsTabEvent.postValue(isRewardsEnabled())
            checkAccountStatus(data)
            checkNotificationSoftPrompt(data)
        } else {
            // Non-success driver results are only logged, so onError is not invoked for them.
            logDriverResultError(result)
        }
    } catch (t: Throwable) {
        onError?.invoke(t)
    } finally {
        onFinally?.invoke()
    }
}
