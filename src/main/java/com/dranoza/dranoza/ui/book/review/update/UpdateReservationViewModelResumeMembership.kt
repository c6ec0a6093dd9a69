/*
 * Resumes a paused membership: tracks the request, shows loading, asks the paused-membership
 * repository to resume the selected account and passes the result to handlePauseMemberShipResult.
 * A thrown exception goes to onError; onFinally runs either way.
 */
package com.dranoza.dranoza.ui.book.review.update

suspend fun UpdateReservationViewModel.resumeMembership(
    pauseStatus: String,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    try {
        trackAccountPauseMembershipAction(pauseStatus)
        updateView(true)

        val membershipResumeResultWrapper = updatePauseMembershipRepository.updatePauseMembership(
                selectedAccount.id
            )

        handlePauseMemberShipResult(membershipResumeResultWrapper)
    } catch (exception: Throwable) {
        onError?.invoke(exception)
    } finally {
        onFinally?.invoke()
    }
}
