/*
 * Holds an account number and a local time as one Serializable value.
 */
package com.dranoza.dranoza.ui.account.payment

import java.io.Serializable
import java.time.LocalDateTime

data class PaymentMethodUpdateData(val accountNumber: String,
                                   val time: LocalDateTime) : Serializable
