/*
 * Loads the driver, bypassing the cache when clearCache is true, and hands the result to
 * handleDriverResult; onFinally runs in every case.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

internal suspend fun FlexReviewAndPayViewModel.refreshDriver(
    clearCache: Boolean,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    try {
        driverRepository.getDriver(clearCache).let {
            handleDriverResult(it)
        }
    } catch (throwable: Throwable) {
        // Errors from either the load or the handler reach onError when one is given.
        onError?.invoke(throwable)
    } finally {
        onFinally?.invoke()
    }
}
