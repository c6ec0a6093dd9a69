/*
 * Looks up push notification settings for the selected account and the given driver, then passes
 * the result to handlePushSettingsResult.
 */
package com.dranoza.dranoza.ui.home

import com.dranoza.dranoza.model.Driver

private suspend fun HomeViewModel.checkNotificationSoftPrompt(driver: Driver, onError: ((Throwable) -> Unit)? = null, onFinally: (() -> Unit)? = null) {
    try {
        val notificationSettingsResult = pushSettingsRepository.coGetNotificationSettings(accountRepository.getSelectedAccountId(), driver.id)
        handlePushSettingsResult(notificationSettingsResult, driver.id)
    } catch (t: Throwable) {
        onError?.invoke(t)
    } finally {
        // Runs whether the lookup succeeded or threw.
        onFinally?.invoke()
    }
}
