/*
 * Bound reference that passes a HelpNavigationRequest to DriveFragment.navigateToVehicleReport;
 * the parameter type comes from the help-center package, and invoke throws if the receiver given
 * at construction is not a DriveFragment.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentVehicleReportObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "navigateToVehicleReport",
        "navigateToVehicleReport(Lcom/dranoza/dranoza/ui/helpcenter/HelpNavigationRequest;)V",
        0),
    Function1<HelpNavigationRequest, Unit> {
    override fun invoke(request: HelpNavigationRequest) {
        (this.receiver as DriveFragment).navigateToVehicleReport(request)
    }
}
