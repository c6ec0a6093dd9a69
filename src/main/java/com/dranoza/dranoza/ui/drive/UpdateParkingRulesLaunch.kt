/*
 * Requests parking rules for the cost estimator and passes the result to the view model. Any
 * throwable goes to onError if one is given, and onFinally runs either way.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase

internal suspend fun DriveViewModel.updateParkingRulesLaunch(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    try {
        val result = parkingRulesUseCase.parkingRulesForLocation(ParkingRulesUseCase.RequestType.COST_ESTIMATOR)

        handleParkingRulesResult(result)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
