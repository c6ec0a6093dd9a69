/*
 * Declares a shared key signalling that a payment was confirmed.
 */
package com.dranoza.dranoza.ui.overdue

const val PAYMENT_CONFIRMED = "PAYMENT_CONFIRMED"
