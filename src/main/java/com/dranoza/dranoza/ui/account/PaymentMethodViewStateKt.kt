/*
 * Decides which billing countries need a region: only the exact codes "us" or "ca".
 */
@file:JvmName("PaymentMethodViewStateKt")

package com.dranoza.dranoza.ui.account

import com.dranoza.dranoza.model.PaymentData

internal fun PaymentData.regionRequired() = country == "us" || country == "ca"
