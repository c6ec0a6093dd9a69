/*
 * Fetches a cost estimate for costEstimateRequest through launch, with a minimal payment-failure
 * snackbar as the error handler.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

fun ReviewAndPayViewModel.reviewAndPayViewModelRequestCostEstimateUpdate() {
    launch(
        onError = {
            _showBottomSheet.value = SnackbarWrapper(minimalPaymentFailureMessageData)
        },
        onFinally = {
            _showCostLoadingIndicator.value = false
            _showCostUnavailable.value = false
        },
        block = {
            costEstimateRepository.getCostEstimate(costEstimateRequest).also {
                // Runs only after getCostEstimate returns; also hands the result on without
                // changing it.
                handleCostEstimateResult(it)
            }
        }
    )
}
