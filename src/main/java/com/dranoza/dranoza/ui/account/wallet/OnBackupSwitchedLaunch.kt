package com.dranoza.dranoza.ui.account.wallet

/**
 * Updates the backup payment preference on the selected account, then handles the
 * use case result (success/error/network failure) and tracks the switch.
 */
@Suppress("ReturnCount")
internal suspend fun WalletViewModel.onBackupSwitchedLaunch(
    isEnabled: Boolean,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    try {
        val accountId = accountRepository.getSelectedAccountId()
        val res = updateBillingDataUseCase.updateBackupPayments(
            BackupPaymentsRequest(
                accountNumber = accountId,
                enable = isEnabled
            )
        )
        // Tracking is passed to handleUpdateResult as a trailing lambda, so it uses the same
        // result that is handled.
        handleUpdateResult(res) {
            trackBackupSwitched(res, isEnabled)
        }
    } catch (e: Throwable) {
        // A failure, even reading the account id, goes to onError. Without a handler it is
        // swallowed.
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
