package com.adyen.checkout.dropin.ui.viewmodel

import com.adyen.checkout.components.PaymentComponentState
import com.adyen.checkout.components.model.payments.request.OrderRequest

/**
 * Events sent from the drop-in view model to its activity. Being sealed lets a `when` over them be
 * checked for every case.
 */
sealed class DropInActivityEvent {

    /**
     * Indicates that the payment methods should be displayed to the shopper.
     */
    object ShowPaymentMethods : DropInActivityEvent()

    /**
     * Indicates that the payment order should be closed.
     *
     * @param order The [OrderRequest] which has to be closed
     * @param isDropInCancelledByUser [Boolean] Whether the drop-in was cancelled by the user
     */
    class CancelOrder(val order: OrderRequest, val isDropInCancelledByUser: Boolean) : DropInActivityEvent()

    /** Indicates that the drop-in should be closed. */
    object CancelDropIn : DropInActivityEvent()

    sealed class MakePartialPayment : DropInActivityEvent() {
        /**
         * Each partial-payment event must supply the component state whose data is sent for that
         * payment.
         */
        abstract val paymentComponentState: PaymentComponentState<*>
    }
}
