/*
 * Fetches parking rules between the vehicle's current position and an estimated drop-off point,
 * then hands them to handleParkingRulesResult. Errors go to onError, and onFinally runs in every
 * case.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.model.GeoPosition

internal suspend fun FloatingReviewAndReserveViewModel.updateParkingRulesBlock(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    estimateDropOffPosition: GeoPosition,
) {
    try {
        val vehiclePosition = vehicle.position
        val result = floatingParkingRulesRepository.getParkingRules(
            vehiclePosition,
            estimateDropOffPosition,
        )
        // This is reached only if the fetch succeeds, and a throw from here also goes to onError.
        handleParkingRulesResult(result)
    } catch (throwable: Throwable) {
        onError?.invoke(throwable)
    } finally {
        onFinally?.invoke()
    }
}
