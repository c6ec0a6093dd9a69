/*
 * Bound function reference to TripDetailViewModel.handleVehicleFeaturesResult: invoking it passes
 * a VehicleFeaturesResult to the view model held as the receiver.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.api.repositories.VehicleFeaturesResult

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TripDetailViewModelVehicleFeaturesResultHandler(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    TripDetailViewModel::class.java,
    "handleVehicleFeaturesResult",
    "handleVehicleFeaturesResult(Lcom/dranoza/dranoza/api/repositories/VehicleFeaturesResult;)V",
    0
), Function1<VehicleFeaturesResult, Unit> {
    /**
     * The receiver must be a TripDetailViewModel; a null receiver or one of any other type makes
     * the cast throw.
     */
    public override operator fun invoke(result: VehicleFeaturesResult) {
        (receiver as TripDetailViewModel).handleVehicleFeaturesResult(result)
    }
}
