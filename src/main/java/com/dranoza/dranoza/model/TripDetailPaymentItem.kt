/*
 * Bundles a trip's payment items with the account name and an owner-or-admin flag.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class TripDetailPaymentItem(
    val isOwnerOrAdmin: Boolean,
    val paymentItems: List<PaymentItem>,
    val accountName: String
) : Serializable
