/*
 * Redeems rewards in the view model's scope: it hides errors, marks the redeem sheet as loading,
 * sends a request built from the current rewards and the selected account, and hands the response
 * to handleRedeemedReward. The error and finally callbacks are called only when they are non-null.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.model.RedeemRewardRequest

internal fun PromotionViewModel.redeemClickedLaunch(error: ((Throwable) -> Unit)?, finally: (() -> Unit)?) {
    viewModelScope.doLaunch(onError = { error?.invoke(it) }, onFinally = { finally?.invoke() }){
        hideErrors()
        // If the bottom sheet state is null, the safe-call copy leaves it null, so no loading is
        // shown.
        _viewState.value =
            _viewState.value.copy(redeemBottomSheetViewState = _viewState.value.redeemBottomSheetViewState?.copy(showLoading = true))

        rewards?.let {
            val request = RedeemRewardRequest(
                it.currencyIso,
                accountRepository.getSelectedAccountId(),
                it.rewardAvailable
            )
            val response = rewardsRepository.redeemRewards(request)

            handleRedeemedReward(response)
        }
    }
}
