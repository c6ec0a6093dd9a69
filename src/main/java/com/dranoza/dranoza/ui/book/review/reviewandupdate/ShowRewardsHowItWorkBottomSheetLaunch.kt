package com.dranoza.dranoza.ui.book.review.reviewandupdate

internal fun ReviewAndUpdateViewModel.showRewardsHowItWorkBottomSheetLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
) {
    launch(onError, onFinally) {
        val rewardsState = rewardsHowItWorkHelper.getRewardsHowItWorksState(driver, selectedAccount)
        // A null state is treated as failure and shown as the generic error message.
        if (rewardsState != null) {
            showRewardsWelcomeEvent.postValue(rewardsState)
        } else {
            showMessage(resourceHelper.getGenericFailureMessage())
        }
    }
}
