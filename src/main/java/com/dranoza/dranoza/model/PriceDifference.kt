/*
 * Pairs a non-null amount with its currency ISO code, serializable for passing around.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class PriceDifference(
    val amount: Float,
    val currencyIso: String,
) : Serializable
