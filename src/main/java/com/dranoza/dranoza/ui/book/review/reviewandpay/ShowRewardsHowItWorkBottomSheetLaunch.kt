/*
 * Loads the rewards how-it-works state for the current driver and account in viewModelScope and
 * posts it, or shows a generic failure message when the helper returns null. Thrown errors reach
 * the optional onError callback.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ReviewAndPayViewModel.showRewardsHowItWorkBottomSheetLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    viewModelScope.launch {
    try {
        val data = rewardsHowItWorkHelper.getRewardsHowItWorksState(driver, selectedAccount)
        data?.let {
            showRewardsWelcomeEvent.postValue(it)
        } ?: showMessage(resourceHelper.getGenericFailureMessage())
    } catch (t: Throwable) {
        // Failures are only passed to onError, never rethrown
        onError?.invoke(t)
    } finally {
        onFinally?.invoke()
    }
    }
}
