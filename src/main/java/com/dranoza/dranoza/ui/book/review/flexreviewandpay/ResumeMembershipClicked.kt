package com.dranoza.dranoza.ui.book.review.flexreviewandpay

/**
 * Tracks the action, shows the loading state and updates the selected account's paused membership.
 */
internal suspend fun FlexReviewAndPayViewModel.resumeMembershipClicked(
    pauseStatus: String,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    // Any throwable from tracking, loading or the update goes to onError; onFinally runs either
    // way, and both callbacks may be null.
    try {
        trackAccountPauseMembershipAction(pauseStatus)
        showLoadingState()
        updatePauseMembershipRepository.updatePauseMembership(selectedAccount.id).let {
            handlePauseMemberShipResult(it)
        }
    } catch (throwable: Throwable) {
        onError?.invoke(throwable)
    } finally {
        onFinally?.invoke()
    }
}
