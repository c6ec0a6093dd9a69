/*
 * Resumes a paused membership in a coroutine on viewModelScope: it tracks the action with the
 * pause status, shows loading, updates the pause for the selected account and passes the result to
 * handlePauseMemberShipResult; errors go to onError and onFinally always runs.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ReviewAndUpdateViewModel.onOnResumeMembershipClicked(
    pauseStatus: String,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    viewModelScope.launch {
        try {
            resumePausedMembership(pauseStatus)
        } catch (t: Throwable) {
            onError?.invoke(t)
        } finally {
            onFinally?.invoke()
        }
    }
}

private suspend fun ReviewAndUpdateViewModel.resumePausedMembership(pauseStatus: String) {
    trackAccountPauseMembershipAction(pauseStatus)
    showLoading(true)
    val updatePauseMembershipResult =
        updatePauseMembershipRepository.updatePauseMembership(selectedAccount.id)
    handlePauseMemberShipResult(updatePauseMembershipResult)
}
