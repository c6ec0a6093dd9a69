package com.dranoza.dranoza.helpers

/**
 * A country or region as shown in the billing-address pickers.
 */
interface DisplayableArea {
    val code: String
    val fullName: String
    val showSeparatorBelow: Boolean
}
