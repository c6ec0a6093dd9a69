/*
 * Pairs an account id with an optional billing update body.
 */
package com.dranoza.dranoza.model

data class BillingInfoUpdateRequest(
    val accountId: String,
    val body: BillingInfoUpdateRequestBody?
)
