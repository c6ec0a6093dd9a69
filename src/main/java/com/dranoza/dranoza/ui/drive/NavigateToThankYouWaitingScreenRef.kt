/*
 * Binds one DriveFragment as a one-argument function that passes ThankYouWaitingData to
 * navigateToThankYouWaitingScreen.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor's class path must match the parameter type declared on
 * DriveFragment.navigateToThankYouWaitingScreen.
 */
private class NavigateToThankYouWaitingScreenRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "navigateToThankYouWaitingScreen", "navigateToThankYouWaitingScreen(Lcom/dranoza/dranoza/ui/drive/latereturn/thankyouwaiting/ThankYouWaitingData;)V", 0
), Function1<ThankYouWaitingData, Unit> {
    /**
     * The receiver is fixed at construction, so every call reaches that same fragment.
     */
    override fun invoke(p1: ThankYouWaitingData) {
        (receiver as DriveFragment).navigateToThankYouWaitingScreen(p1)
    }
}
