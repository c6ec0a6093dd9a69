/*
 * Binds one DriveFragment as a one-argument function that hands each
 * EnjoyYourTripNavigationRequest to navigateToEnjoyYourDrive.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripNavigationRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor must spell out the parameter's full class path, or it no longer matches the
 * method it names.
 */
private class NavigateToEnjoyYourDriveRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "navigateToEnjoyYourDrive", "navigateToEnjoyYourDrive(Lcom/dranoza/dranoza/ui/drive/checkinhub/EnjoyYourTripNavigationRequest;)V", 0
), Function1<EnjoyYourTripNavigationRequest, Unit> {
    /**
     * The receiver is always the DriveFragment given to the constructor, so the cast holds.
     */
    override fun invoke(p1: EnjoyYourTripNavigationRequest) {
        (receiver as DriveFragment).navigateToEnjoyYourDrive(p1)
    }
}
