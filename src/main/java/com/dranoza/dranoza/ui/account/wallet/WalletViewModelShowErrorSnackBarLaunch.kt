package com.dranoza.dranoza.ui.account.wallet

import androidx.compose.material.SnackbarDuration
import com.dranoza.dranoza.R

// Shows an indefinite error snackbar with a retry action; onFinally always runs, even if onError throws.
private suspend fun WalletViewModel.showErrorSnackBarLaunch(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    textId: Int
) {
    try {
        // Suspends until the user taps retry or the snackbar is dismissed. The returned result is
        // not checked.
        errorSnackBarHostState.showSnackbar(
            resourceHelper.getString(textId),
            resourceHelper.getString(R.string.retry),
            duration = SnackbarDuration.Indefinite
        )
    } catch (e: Throwable) {
        // Cancellation of the calling coroutine is also caught here and passed to onError.
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
