/*
 * Fetches promos, reward parameters and rewards, merges the three results, then applies any
 * recently redeemed reward.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

internal suspend fun PromotionViewModel.fetchPromotionsAndRewardBody(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    refresh: Boolean,
    withNewCoupon: Boolean,
) {
    try {
        isLoadingPromo = true
        // The flag is set on the view model and copied into the view state in the same step.
        _viewState.value = _viewState.value.copy(isLoadingPromo = isLoadingPromo)

        if (refresh) {
            updateLoading(true)
        }
        // The three requests run one after another, so an exception in any of them skips the merge
        // and goes to onError.
        val promosResult = promoRepository.getPromos(refresh)
        val rewardParametersResult = rewardsRepository.getRewardsParameters(refresh)
        val rewardsResult = rewardsRepository.getRewards(refresh)

        mergeResult(promosResult, rewardParametersResult, rewardsResult, withNewCoupon)

        // This runs only after mergeResult returns without throwing.
        applyRecentlyRedeemedRewardIfNeeded()
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
