/*
 * Loads promos from the repository and passes the same refresh flag to both the request and the
 * result handler.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

internal suspend fun PromotionViewModel.fetchPromosBody(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    refresh: Boolean,
) {
    try {
        // The loading indicator is raised only on refresh, and a plain fetch leaves it untouched.
        if (refresh) {
            updateLoading(true)
        }
        val response = promoRepository.getPromos(refresh)
        handleAllPromosResult(response, refresh)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
