/*
 * Tracks the pause-status action, shows loading, and then updates the pause membership for the
 * selected account. The repository result goes to handlePauseMemberShipResult.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

// Compiler-generated: coroutine body launched from onResumeMembershipClicked
class OnResumeMembershipClickedLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val model: FloatingReviewAndReserveViewModel,
    private val pauseStatus: String,
) {
    public suspend fun run() {
        try {
            model.trackAccountPauseMembershipAction(
                    pauseStatus,
                )
            // If the tracking call throws, loading is never shown and no update is requested. The
            // error goes to onError and onFinally still runs.
            model.showLoadingState()
            model.handlePauseMemberShipResult(
                    model.updatePauseMembershipRepository.updatePauseMembership(
                            model.selectedAccount.id,
                        ),
                )
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally { onFinally?.invoke() }
    }
}
