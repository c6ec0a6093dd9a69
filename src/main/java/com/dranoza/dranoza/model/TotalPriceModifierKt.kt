/*
 * Arithmetic type codes, plus the default and scaling numbers used when formatting modifier rates.
 */
@file:JvmName("TotalPriceModifierKt")

package com.dranoza.dranoza.model

const val ADD = "ADD"
const val MULTIPLY = "MULT"
const val DEFAULT_VALUE = 0.0
const val VALUE_ONE = 1.0
const val VALUE_MULT = 100.0
