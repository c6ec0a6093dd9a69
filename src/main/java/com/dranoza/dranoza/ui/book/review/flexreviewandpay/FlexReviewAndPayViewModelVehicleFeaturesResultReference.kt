/*
 * Binds a FlexReviewAndPayViewModel as receiver into a one-argument reference that passes each
 * VehicleFeaturesResult to its handleVehicleFeaturesResult.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.api.repositories.VehicleFeaturesResult
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FlexReviewAndPayViewModel.handleVehicleFeaturesResult.
internal class FlexReviewAndPayViewModelVehicleFeaturesResultReference(target: Any?) :
    FunctionReferenceImpl(
        1,
        target,
        FlexReviewAndPayViewModel::class.java,
        "handleVehicleFeaturesResult",
        "handleVehicleFeaturesResult(Lcom/dranoza/dranoza/api/repositories/VehicleFeaturesResult;)V",
        0
    ),
    Function1<VehicleFeaturesResult, Unit> {

    /**
     * Arity 1 in the constructor matches this single parameter; invoke only forwards to invoke2.
     */
    override fun invoke(vehicleFeaturesResult: VehicleFeaturesResult) {
        invoke2(vehicleFeaturesResult)
    }

    /**
     * The receiver cast happens per call, so a null or wrong receiver given at construction
     * surfaces only here.
     */
    fun invoke2(vehicleFeaturesResult: VehicleFeaturesResult) {
        (receiver as FlexReviewAndPayViewModel).handleVehicleFeaturesResult(vehicleFeaturesResult)
    }
}
