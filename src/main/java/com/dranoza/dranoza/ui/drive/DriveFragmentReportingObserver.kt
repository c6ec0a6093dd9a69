/*
 * Wraps a DriveFragment receiver as a Function1 whose invoke forwards each
 * ReportingNavigationRequest to navigateToReporting. The base class keeps that receiver together
 * with the target's name and descriptor.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Targets navigateToReporting; the descriptor must carry the reporting package path of
 * ReportingNavigationRequest.
 */
internal class DriveFragmentReportingObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "navigateToReporting",
        "navigateToReporting(Lcom/dranoza/dranoza/ui/drive/reporting/ReportingNavigationRequest;)V",
        0),
    Function1<ReportingNavigationRequest, Unit> {
    /**
     * The receiver is cast on each call, so a receiver that is not a DriveFragment fails only when
     * this runs, not at construction.
     */
    override fun invoke(request: ReportingNavigationRequest) {
        (this.receiver as DriveFragment).navigateToReporting(request)
    }
}
