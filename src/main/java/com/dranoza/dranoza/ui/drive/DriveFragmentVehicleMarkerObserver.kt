/*
 * Bound reference forwarding VehicleMarkerData to DriveFragment.addVehicleMarker; the owner class,
 * name and signature passed to FunctionReferenceImpl describe that method, and invoke casts the
 * stored receiver before the call.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.VehicleMarkerData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentVehicleMarkerObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "addVehicleMarker",
        "addVehicleMarker(Lcom/dranoza/dranoza/model/VehicleMarkerData;)V",
        0),
    Function1<VehicleMarkerData, Unit> {
    override fun invoke(data: VehicleMarkerData) {
        (this.receiver as DriveFragment).addVehicleMarker(data)
    }
}
