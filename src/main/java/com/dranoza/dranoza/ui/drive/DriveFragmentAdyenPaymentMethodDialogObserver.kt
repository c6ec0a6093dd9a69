/*
 * Forwards Adyen payment-method navigation requests to a DriveFragment through a bound function
 * reference.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Targets showAdyenPaymentMethodDialog; the request is forwarded unchanged, so any checks on it
 * happen in the fragment.
 */
internal class DriveFragmentAdyenPaymentMethodDialogObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "showAdyenPaymentMethodDialog",
        "showAdyenPaymentMethodDialog(Lcom/dranoza/dranoza/ui/account/adyen/AdyenPaymentMethodNavigationRequest;)V",
        0),
    Function1<AdyenPaymentMethodNavigationRequest, Unit> {
    /**
     * The receiver is cast on each call, so a receiver that is not a DriveFragment throws
     * ClassCastException here before the dialog method runs.
     */
    override fun invoke(request: AdyenPaymentMethodNavigationRequest) {
        (this.receiver as DriveFragment).showAdyenPaymentMethodDialog(request)
    }
}
