/*
 * Extension on the view model that fetches parking rules from the vehicle's position to an
 * optional estimated drop-off and passes them to handleParkingRulesResult; any Throwable goes to
 * onError instead of propagating.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.model.GeoPosition

internal suspend fun FlexReviewAndPayViewModel.updateParkingRules(
    estimateDropOffPosition: GeoPosition?,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    try {
        val displayingParkingRules = floatingParkingRulesRepository.getParkingRules(
            vehicle.position, estimateDropOffPosition
        )
        handleParkingRulesResult(displayingParkingRules)
    } catch (error: Throwable) {
        onError?.invoke(error)
    } finally {
        // Invoked after success and failure alike.
        onFinally?.invoke()
    }
}
