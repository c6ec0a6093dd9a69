/*
 * Predicates on ApiRate.
 */
@file:JvmName("ApiRateKt")

package com.dranoza.dranoza.api.bridge

fun ApiRate.isDisplayable() = display

/**
 * Case-insensitive; a null unitCode yields true.
 */
fun ApiRate.isNotMileage() = !unitCode.equals("MILE", true)
