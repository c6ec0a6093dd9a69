/*
 * Steps of the preselected stored payment flow; RequestPayment and PaymentError carry the
 * component state or error.
 */
package com.adyen.checkout.dropin.ui.viewmodel

import com.adyen.checkout.components.ComponentError
import com.adyen.checkout.components.PaymentComponentState

sealed class PreselectedStoredState {
    object Idle : PreselectedStoredState()

    object ShowStoredPaymentDialog : PreselectedStoredState()

    object AwaitingComponentInitialization : PreselectedStoredState()

    class RequestPayment(val componentState: PaymentComponentState<*>) : PreselectedStoredState()

    class PaymentError(val componentError: ComponentError) : PreselectedStoredState()

    /**
     * Yields just the class name, e.g. RequestPayment, without carried data; empty if the name is
     * unavailable.
     */
    override fun toString(): String = this::class.simpleName ?: ""
}
