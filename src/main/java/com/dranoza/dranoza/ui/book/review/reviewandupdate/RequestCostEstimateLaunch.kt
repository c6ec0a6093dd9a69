package com.dranoza.dranoza.ui.book.review.reviewandupdate

import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import kotlinx.coroutines.CoroutineScope

// Coroutine body that fetches a cost estimate and hands the result to the view model.
class RequestCostEstimateLaunch(
    private val error: ((Throwable) -> Unit)?,
    private val `finally`: (() -> Unit)?,
    private val model: ReviewAndUpdateViewModel,
    private val request: CostEstimateRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A throw from the handler also lands in the error callback, not only a failed fetch.
            model.handleCostEstimateResult(model.costEstimateRepository.getCostEstimate(request))
        } catch (e: Throwable) {
            error?.invoke(e)
        } finally {
            // Runs on success, failure and cancellation alike.
            `finally`?.invoke()
        }
    }
}
