/*
 * Serializable record pairing an account number with a LocalDateTime.
 */
package com.dranoza.dranoza.ui.account.payment_method

import java.io.Serializable
import java.time.LocalDateTime

data class PaymentMethodUpdateData(
    val accountNumber: String,
    val time: LocalDateTime,
    ) : Serializable
