/*
 * Bound reference that passes a VehicleAvailabilityEvent.VehicleAvailabilitySuccess to
 * DriveFragment.handleVehicleAvailabilitySuccess; it accepts only that success subtype, so other
 * event kinds cannot reach it through this type. The receiver is cast to DriveFragment on each
 * call.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentVehicleAvailabilitySuccessObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "handleVehicleAvailabilitySuccess",
        "handleVehicleAvailabilitySuccess(Lcom/dranoza/dranoza/events/availability/VehicleAvailabilityEvent\$VehicleAvailabilitySuccess;)V",
        0),
    Function1<VehicleAvailabilityEvent.VehicleAvailabilitySuccess, Unit> {
    override fun invoke(success: VehicleAvailabilityEvent.VehicleAvailabilitySuccess) {
        (this.receiver as DriveFragment).handleVehicleAvailabilitySuccess(success)
    }
}
