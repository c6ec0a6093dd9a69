/*
 * Builds the rewards how-it-works state for the current driver and account and posts it to
 * showRewardsWelcomeEvent; a null state shows the generic failure message. Exceptions go to
 * onError, and onFinally always runs.
 */
package com.dranoza.dranoza.ui.book.review.update

suspend fun UpdateReservationViewModel.loadRewardsHowItWork(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    try {
        val loadedState = rewardsHowItWorkHelper.getRewardsHowItWorksState(driver, selectedAccount)
        if (loadedState == null) {
            showMessage(resourceHelper.getGenericFailureMessage())
        } else {
            this.showRewardsWelcomeEvent.postValue(loadedState)
        }
    } catch (exception: Throwable) {
        onError?.invoke(exception)
    } finally {
        onFinally?.invoke()
    }
}
