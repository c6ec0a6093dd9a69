/*
 * Defines a shared zero-price Cost with no currency, used as the empty-credit value.
 */
@file:JvmName("CreditBalanceKt")

package com.dranoza.dranoza.model

val NO_CREDIT =
        Cost(
                currencyIso = null,
                price = 0f
        )
