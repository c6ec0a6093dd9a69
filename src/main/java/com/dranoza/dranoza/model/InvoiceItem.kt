/*
 * Holds one serializable invoice line with its totals, unit amount, product fields, currency and
 * owner ids.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class InvoiceItem (
    val id: Int,
    val userId: Int,
    val invoiceId: Int,
    val invoiceTotal: Float,
    val itemTotal: Float,
    val unitAmount: Float,
    val description: String,
    val productKey: String,
    val productType: String,
    val currencyIso: String
): Serializable
