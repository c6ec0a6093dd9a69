/*
 * Handles a click to resume a paused membership: it tracks the action with the pause status, shows
 * loading, asks the repository to update the pause state of the selected account, and passes the
 * result to the view model.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

internal class OnResumeMembershipClickedLaunch(
    private val pauseStatus: String,
    private val viewModel: ReviewAndPayViewModel,
    private val error: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?
) {
    suspend fun run() {
        try {
            viewModel.trackAccountPauseMembershipAction(pauseStatus)
            viewModel.showLoading(true)
            // If this call throws, the result handler is skipped and the throwable goes to error.
            val updatePauseMembershipResult =
                viewModel.updatePauseMembershipRepository.updatePauseMembership(accountId = viewModel.selectedAccount.id)
            viewModel.handlePauseMemberShipResult(updatePauseMembershipResult)
        } catch (e: Throwable) {
            // Failures go to the error handler only; without one they are dropped
            error?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
