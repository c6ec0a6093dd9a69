/*
 * Payment failure cases a view can show: CARD_EXPIRED, PREAUTH_FAILURE or NO_PAYMENT_METHOD.
 */
package com.dranoza.dranoza.helpers

enum class PaymentFailureViewStatus {
    CARD_EXPIRED,
    PREAUTH_FAILURE,
    NO_PAYMENT_METHOD
}
