/*
 * Recalculates the cost estimate: it builds a request from the view model, fetches the estimate
 * from the repository, and gives the result to the view model's handler. Errors go to the error
 * callback, and onFinally always runs.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

internal class ReCalculateEstimateWithAliLaunch(
    private val viewModel: ReviewAndPayViewModel,
    private val error: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?
) {
    suspend fun run() {
        try {
            val getCostEstimateResult =
                viewModel.costEstimateRepository.getCostEstimate(viewModel.getCostEstimateRequest())
            viewModel.handleReCalculatedCostEstimateWithALIResult(getCostEstimateResult)
        } catch (e: Throwable) {
            // Failures go to the error handler only; without one they are dropped
            error?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
