/*
 * Holds a credit's amount, currency code and expiration date as strings, and is Java-serializable.
 */
package com.dranoza.dranoza.ui.drive.cancel

import java.io.Serializable

data class AppliedCredit(
    val amount: String,
    val currencyIso: String,
    val expirationDate: String
): Serializable
