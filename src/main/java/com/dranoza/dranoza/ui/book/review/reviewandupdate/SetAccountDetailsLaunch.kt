package com.dranoza.dranoza.ui.book.review.reviewandupdate

import kotlinx.coroutines.CoroutineScope

// Coroutine body that loads the driver and hands the result to the view model.
class SetAccountDetailsLaunch(
    private val error: ((Throwable) -> Unit)?,
    private val `finally`: (() -> Unit)?,
    private val model: ReviewAndUpdateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Handler exceptions are caught too, so error cannot tell them from a failed load.
            model.handleDriverResult(model.driverRepository.getDriver(true))
        } catch (e: Throwable) {
            error?.invoke(e)
        } finally {
            // Runs exactly once per invocation.
            `finally`?.invoke()
        }
    }
}
