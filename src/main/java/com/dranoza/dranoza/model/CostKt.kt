/*
 * Builds Cost values by turning an optional ISO code into a Currency, and wraps failed lookups in
 * InvalidInstantiationException.
 */
@file:JvmName("CostKt")

package com.dranoza.dranoza.model

import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import java.util.Currency

val NO_COST = Cost(price = 0F)

fun createCost(currencyIso: String? = null, price: Float, priceAfterCredits: Float = 0F) =
  Cost(
    currency = currencyIso.deriveCurrency(),
    price = price,
    priceAfterCredits = priceAfterCredits,
    currencyIso = currencyIso
  )

fun String?.deriveCurrency() =
  try {
    // A null or blank code gives a null currency; other codes are upper-cased first, so "eur"
    // resolves like "EUR".
    takeIf { !isNullOrBlank() }
      ?.uppercase()
      ?.let(Currency::getInstance)
  } catch (e: Exception) {
    throw when (e) {
      is IllegalArgumentException, is IllegalStateException -> InvalidInstantiationException(e)
      else -> throw e
    }
  }
