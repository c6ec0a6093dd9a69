/*
 * Fetches the driver through the repository, passing clearCache through, and gives the result to
 * handleDriverResult. Failures go to onError, and onFinally always runs.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

// Compiler-generated: coroutine body launched from refreshDriver
class RefreshDriverLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val model: FloatingReviewAndReserveViewModel,
    private val clearCache: Boolean,
) {
    public suspend fun run() {
        try {
            model.handleDriverResult(
                    this.model.driverRepository.getDriver(clearCache))
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally { onFinally?.invoke() }
    }
}
