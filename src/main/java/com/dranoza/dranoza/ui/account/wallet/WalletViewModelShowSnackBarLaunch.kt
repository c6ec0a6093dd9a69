package com.dranoza.dranoza.ui.account.wallet

import androidx.compose.material.SnackbarDuration

// Shows a short success snackbar; onFinally always runs, even if onError throws.
private suspend fun WalletViewModel.showSnackBarLaunch(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    textId: Int
) {
    try {
        // Short duration lets this call return after a timeout, so onFinally runs without user
        // action.
        successSnackBarHostState.showSnackbar(
            resourceHelper.getString(textId),
            duration = SnackbarDuration.Short
        )
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
