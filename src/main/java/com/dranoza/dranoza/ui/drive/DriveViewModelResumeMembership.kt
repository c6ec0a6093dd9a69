/*
 * Resumes a paused membership for the selected account and passes the repository result to
 * handlePauseMemberShipResult. Throwables go to onError, then onFinally always runs.
 */
package com.dranoza.dranoza.ui.drive

internal suspend fun DriveViewModel.resumeMembership(
  onError: (Throwable.() -> Unit)? = null,
  onFinally: (() -> Unit)? = null
) {
  try {
    handlePauseMemberShipResult(updatePauseMembershipRepository.updatePauseMembership(selectedAccount.id))
  } catch (t: Throwable) {
    onError?.invoke(t)
  } finally {
    onFinally?.invoke()
  }
}
