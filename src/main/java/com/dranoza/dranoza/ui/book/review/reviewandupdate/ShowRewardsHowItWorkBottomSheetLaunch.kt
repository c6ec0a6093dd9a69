/*
 * Runs the rewards how-it-works lookup for the current driver and selected account through the
 * view model's launch helper, passing both optional callbacks through unchanged.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

import com.dranoza.dranoza.helpers.launch

internal fun ReviewAndUpdateViewModel.showRewardsHowItWorkBottomSheetLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
) {
    launch(error = onError, finallyAction = onFinally) {
        val rewardsState = rewardsHowItWorkHelper.getRewardsHowItWorksState(driver, selectedAccount)
        // A null state posts nothing, and the user sees the generic failure message instead.
        if (rewardsState != null) {
            showRewardsWelcomeEvent.postValue(rewardsState)
        } else {
            showMessage(resourceHelper.getGenericFailureMessage())
        }
    }
}
