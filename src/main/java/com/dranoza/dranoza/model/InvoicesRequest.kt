/*
 * Paging and filter values; the defaults skip none, take 50 and use NOT_PAID_IN_FULL.
 */
package com.dranoza.dranoza.model

const val NOT_PAID_IN_FULL = "not__paid_in_full"
data class InvoicesRequest(
    val take: Int = 50,
    val skip: Int = 0,
    val endOfMonth: Boolean = false,
    val status: String = NOT_PAID_IN_FULL
)
