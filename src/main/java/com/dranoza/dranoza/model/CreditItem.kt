/*
 * Describes one credit entry: its starting amount, remaining balance, currency code, description
 * and an optional expiry date.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.LocalDate

data class CreditItem(
        val id: String?,
        val amount: Float,
        val balance: Float,
        val currencyIso: String?,
        val description: String,
        val expiry: LocalDate? = null
) : Serializable
