/*
 * Holds what a payment details component shows: card, account name, image, error text and colour,
 * click handler and visibility flags, with defaults giving a blank state.
 */
package com.dranoza.sharedui.components

import com.zc.android.R

data class PaymentDetailsViewState(
    val cardNumber: String = "",
    val accountName: String = "",
    val cardImageResource: Int = 0,
    val errorText: String = "",
    val errorTextColor: Int = R.color.color_text_negative,
    val clickListener: (() -> Unit)? = null,
    val paymentOptionIsVisible: Boolean = true,
    val isGooglePayButtonPresented: Boolean = false,
    val isGooglePay: Boolean = false
) {
    companion object {
        /**
         * Built from the defaults alone, so it equals any state created with no arguments.
         */
        val EMPTY_STATE = PaymentDetailsViewState()
    }
}
