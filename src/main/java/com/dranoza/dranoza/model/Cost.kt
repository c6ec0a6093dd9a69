package com.dranoza.dranoza.model

import java.io.Serializable
import java.util.Currency
import kotlin.math.absoluteValue

/**
 * currency may be null even when currencyIso is set; createCost derives one from the other.
 */
data class Cost(
  val currency: Currency? = null,
  val price: Float,
  val priceAfterCredits: Float = 0F,
  val currencyIso: String? = null
) : Serializable {
  // Tolerance for treating a float price as zero
  val hasZeroCostAfterCredits: Boolean
    get() = priceAfterCredits.absoluteValue < 0.0001F
}
