/*
 * Chooses which request AdyenDropInService sends when a payment is submitted.
 */
package com.dranoza.dranoza.api.rest

enum class AdyenUsage {
    SET_PAYMENT_METHOD,
    STORED_PAYMENT_BOOKING,
    GOOGLE_PAY_BOOKING
}
